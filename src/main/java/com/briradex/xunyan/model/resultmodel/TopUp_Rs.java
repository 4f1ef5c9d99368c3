/*
 * Holds a top-up response: a count, coin totals and a list of coin packages, each described by a
 * nested ListBean. Setters store values as given, so list may be null and count is not computed
 * from it.
 */
package com.briradex.xunyan.model.resultmodel;

import java.util.List;

public class TopUp_Rs {

    private int count;
    /**
     * up_coins is a long, so totals past 2,147,483,647 fit without overflow. gold_coins is a
     * String and needs parsing before arithmetic.
     */
    private long up_coins;
    private String up_name;
    private String gold_coins;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGold_coins() {
        return gold_coins;
    }

    public void setGold_coins(String gold_coins) {
        this.gold_coins = gold_coins;
    }

    public long getUp_coins() {
        return up_coins;
    }

    public void setUp_coins(long up_coins) {
        this.up_coins = up_coins;
    }

    public String getUp_name() {
        return up_name;
    }

    public void setUp_name(String up_name) {
        this.up_name = up_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so packages can be built on their own without a TopUp_Rs instance.
     */
    public static class ListBean {

        private int coins_id;
        private int coins;
        private double price;
        private int give;

        public int getCoins_id() {
            return coins_id;
        }

        public void setCoins_id(int coins_id) {
            this.coins_id = coins_id;
        }

        public double getPrice() {
            return price;
        }

        /**
         * price is a double but this setter takes an int, which Java widens. For example, 6 is
         * stored as 6.0, and no fractional price can be set through this method.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }
    }
}
