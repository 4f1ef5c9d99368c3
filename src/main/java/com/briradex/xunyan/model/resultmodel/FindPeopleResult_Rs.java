package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Users found by a face.
 */
public class FindPeopleResult_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private String nickname;
        private String logo;
        private int sex;
        private String star;
        private double score;
        private String location;
        private int id_check;
        private int is_real;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLogo() {
            return logo;
        }

        public int getSex() {
            return sex;
        }

        public String getStar() {
            return star;
        }

        public double getScore() {
            return score;
        }

        public String getLocation() {
            return location;
        }

        public int getId_check() {
            return id_check;
        }

        public int getIs_real() {
            return is_real;
        }
    }
}
