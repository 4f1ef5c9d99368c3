package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Detail of a gift I released, with who asked for it and who said hello.
 */
public class MyGiftDetail_Rs {
    private String status;
    private String url;
    private String image;
    private String gift_name;
    private int quantity;
    private String price;
    private int sum_coins;
    private String des;
    private Object message;
    private String adder_street;
    private int gift_sex;
    private int gift_people;
    private String created_at;
    private String last_time;
    private int out_num;
    private List<ImagesBean> images;
    private List<GetUserListBean> get_user_list;
    private List<HelloUserListBean> hello_user_list;

    public String getStatus() {
        return status;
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

    public String getPrice() {
        return price;
    }

    public int getSum_coins() {
        return sum_coins;
    }

    public String getDes() {
        return des;
    }

    public Object getMessage() {
        return message;
    }

    public String getAdder_street() {
        return adder_street;
    }

    public int getGift_sex() {
        return gift_sex;
    }

    public int getGift_people() {
        return gift_people;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLast_time() {
        return last_time;
    }

    public int getOut_num() {
        return out_num;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<GetUserListBean> getGet_user_list() {
        return get_user_list;
    }

    public List<HelloUserListBean> getHello_user_list() {
        return hello_user_list;
    }

    public static class GetUserListBean {
        private int uid;
        private String status;
        private String message;
        private String location;
        private UserBean user;

        public int getUid() {
            return uid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public String getLocation() {
            return location;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String nickname;
            private String logo;
            private String adder_city;
            private String adder_district;
            private int charm_num;
            private int beckoning_num;
            private NobleBean noble;

            public String getNickname() {
                return nickname;
            }

            public String getLogo() {
                return logo;
            }

            public String getAdder_city() {
                return adder_city;
            }

            public String getAdder_district() {
                return adder_district;
            }

            public int getCharm_num() {
                return charm_num;
            }

            public int getBeckoning_num() {
                return beckoning_num;
            }

            public NobleBean getNoble() {
                return noble;
            }

            public static class NobleBean {
                private String icon_sm;

                public String getIcon_sm() {
                    return icon_sm;
                }
            }
        }
    }

    public static class HelloUserListBean {
        private int uid;
        private String message;
        private String location;
        private UserBeanX user;

        public int getUid() {
            return uid;
        }

        public String getMessage() {
            return message;
        }

        public String getLocation() {
            return location;
        }

        public UserBeanX getUser() {
            return user;
        }

        public static class UserBeanX {
            private String nickname;
            private String logo;
            private String adder_city;
            private String adder_district;
            private int charm_num;
            private int beckoning_num;
            private NobleBeanX noble;

            public String getNickname() {
                return nickname;
            }

            public String getLogo() {
                return logo;
            }

            public String getAdder_city() {
                return adder_city;
            }

            public String getAdder_district() {
                return adder_district;
            }

            public int getCharm_num() {
                return charm_num;
            }

            public int getBeckoning_num() {
                return beckoning_num;
            }

            public NobleBeanX getNoble() {
                return noble;
            }

            public static class NobleBeanX {
                private String icon_sm;

                public String getIcon_sm() {
                    return icon_sm;
                }
            }
        }
    }

    public static class ImagesBean {
        private String url;
        private String path;
        private String thumb_path;
    }
}
