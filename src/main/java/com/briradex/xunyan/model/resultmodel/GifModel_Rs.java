package com.briradex.xunyan.model.resultmodel;

/**
 * Gifts released nearby.
 */
public class GifModel_Rs {
    public static class ListBean {
        private int list_id;
        private Object message;
        private String url;
        private String image;
        private String last_time;
        private UserBean user;

        public int getList_id() {
            return list_id;
        }

        public Object getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getLast_time() {
            return last_time;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private int uid;
            private String nickname;
            private String logo;
            private int age;
            private int sex;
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
    }
}
