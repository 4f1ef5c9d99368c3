package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Gifts I asked for.
 */
public class IJoined_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int list_id;
        private UserBean user;
        private Object message;
        private String url;
        private String image;
        private int quantity;
        private String adder_city;
        private String adder_district;
        private String created_at;
        private String status;
        private List<ImagesBean> images;

        public int getList_id() {
            return list_id;
        }

        public UserBean getUser() {
            return user;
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

        public int getQuantity() {
            return quantity;
        }

        public String getAdder_city() {
            return adder_city;
        }

        public String getAdder_district() {
            return adder_district;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStatus() {
            return status;
        }

        public List<ImagesBean> getImages() {
            return images;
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

        public static class UserBean {
            private String nickname;
            private String logo;
            private NobleBean noble;

            public String getNickname() {
                return nickname;
            }

            public String getLogo() {
                return logo;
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
}
