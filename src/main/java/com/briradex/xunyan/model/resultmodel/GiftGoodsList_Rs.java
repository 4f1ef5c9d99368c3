package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * The gift catalogue.
 */
public class GiftGoodsList_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<CommonListBean> common_list;

        public List<CommonListBean> getCommon_list() {
            return common_list;
        }

        public static class CommonListBean {
            private List<GiftListBean> gift_list;

            public List<GiftListBean> getGift_list() {
                return gift_list;
            }

            public static class GiftListBean {
                private int gift_id;
                private String name;
                private String url;
                private String image;
                private String price;
                private String des;

                public int getGift_id() {
                    return gift_id;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }

                public String getDes() {
                    return des;
                }
            }
        }
    }
}
