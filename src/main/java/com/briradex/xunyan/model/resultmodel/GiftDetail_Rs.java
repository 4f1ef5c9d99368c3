package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Detail of a released gift as seen by a visitor.
 */
public class GiftDetail_Rs {
    private int uid;
    private UserBean user;
    private String status;
    private String get_status;
    private int get_id;
    private int is_join;
    private int is_full;
    private int is_hello;
    private int is_show_user;
    private String hello_message;
    private String url;
    private String image;
    private String gift_name;
    private int quantity;
    private Object message;
    private String adder_street;
    private int gift_people;
    private int gift_people_getnum;
    private Object location;
    private String created_at;
    private List<ImagesBean> images;

    public int getUid() {
        return uid;
    }

    public UserBean getUser() {
        return user;
    }

    public String getStatus() {
        return status;
    }

    public String getGet_status() {
        return get_status;
    }

    public void setGet_status(String get_status) {
        this.get_status = get_status;
    }

    public int getGet_id() {
        return get_id;
    }

    public int getIs_join() {
        return is_join;
    }

    public int getIs_full() {
        return is_full;
    }

    public int getIs_hello() {
        return is_hello;
    }

    public int getIs_show_user() {
        return is_show_user;
    }

    public String getHello_message() {
        return hello_message;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public Object getMessage() {
        return message;
    }

    public String getAdder_street() {
        return adder_street;
    }

    public int getGift_people() {
        return gift_people;
    }

    public int getGift_people_getnum() {
        return gift_people_getnum;
    }

    public Object getLocation() {
        return location;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class UserBean {
        private int uid;
        private String nickname;
        private String logo;
        private int age;
        private int sex;
        private String sign;
        private int user_num;
        private String adder_city;
        private String adder_district;
        private NobleBean noble;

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

        public int getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public int getUser_num() {
            return user_num;
        }

        public String getAdder_city() {
            return adder_city;
        }

        public String getAdder_district() {
            return adder_district;
        }

        public NobleBean getNoble() {
            return noble;
        }

        public static class NobleBean {
            private String icon_sm;
            private String noble_border;
            private String head_border;

            public String getIcon_sm() {
                return icon_sm;
            }

            public String getNoble_border() {
                return noble_border;
            }

            public String getHead_border() {
                return head_border;
            }
        }
    }

    public static class ImagesBean {
        private String url;
        private String path;
        private String thumb_path;

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        public String getThumb_path() {
            return thumb_path;
        }
    }
}
