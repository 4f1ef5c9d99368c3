package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Gifts I received, by kind.
 */
public class IReceiveGift {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int gift_id;
        private String image;
        private int num;
        private String total;

        public int getGift_id() {
            return gift_id;
        }

        public String getImage() {
            return image;
        }

        public int getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }
    }
}
