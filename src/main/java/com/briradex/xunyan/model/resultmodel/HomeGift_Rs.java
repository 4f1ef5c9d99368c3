package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Gift cards of the home page and the chances left (get_num).
 */
public class HomeGift_Rs {
    private int get_num;
    private List<ListBean> list;

    public int getGet_num() {
        return get_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int list_id;
        private int uid;
        private String nickname;
        private String logo;
        private int sex;
        private double age;
        private String star;
        private String message;
        private String image;
        private double quantity;
        private double location;
        private int is_real;
        private int id_check;

        public int getList_id() {
            return list_id;
        }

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

        public double getAge() {
            return age;
        }

        public String getStar() {
            return star;
        }

        public String getMessage() {
            return message;
        }

        public String getImage() {
            return image;
        }

        public double getQuantity() {
            return quantity;
        }

        public double getLocation() {
            return location;
        }

        public int getIs_real() {
            return is_real;
        }

        public int getId_check() {
            return id_check;
        }
    }
}
