package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Detail of a gift I released, with the users to choose from.
 */
public class MyGiftDetail_Rs2 {
    private String name;
    private String image;
    private int quantity;
    private String message;
    private String city;
    private String area;
    private long created_at;
    private String status;
    private int get_num;
    private List<UserBean> list;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getMessage() {
        return message;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public int getGet_num() {
        return get_num;
    }

    public List<UserBean> getList() {
        return list;
    }

    public static class UserBean {
        private int uid;
        private String nickname;
        private String logo;
        private int age;
        private String star;
        private String location;
        private double is_real;
        private double id_check;
        private int is_get;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLogo() {
            return logo;
        }

        public int getAge() {
            return age;
        }

        public String getStar() {
            return star;
        }

        public String getLocation() {
            return location;
        }

        public double getIs_real() {
            return is_real;
        }

        public double getId_check() {
            return id_check;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }
    }
}
