package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * The gifts that can be released.
 */
public class MyGiftListRs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int gift_id;
        private String name;
        private String image;
        private int gold_coins;

        public int getGift_id() {
            return gift_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getGold_coins() {
            return gold_coins;
        }
    }
}
