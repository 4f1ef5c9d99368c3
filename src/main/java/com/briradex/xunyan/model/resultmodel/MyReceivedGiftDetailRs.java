package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * A page of who gave me one kind of gift.
 */
public class MyReceivedGiftDetailRs {
    private String image;
    private int num;
    private String total;
    private List<DetailBean> detail;

    public String getImage() {
        return image;
    }

    public int getNum() {
        return num;
    }

    public String getTotal() {
        return total;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String nickname;
        private String logo;
        private int quantity;
        private String coins;
        private long created_at;

        public String getNickname() {
            return nickname;
        }

        public String getLogo() {
            return logo;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getCoins() {
            return coins;
        }

        public long getCreated_at() {
            return created_at;
        }
    }
}
