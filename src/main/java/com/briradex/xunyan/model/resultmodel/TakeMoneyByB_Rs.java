package com.briradex.xunyan.model.resultmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Withdrawal options: amounts, the accounts to pay to and the silver balance.
 */
public class TakeMoneyByB_Rs implements Serializable {
    private String silver;
    private List<ListBean> list;
    private List<PayTypeBean> pay_type;

    public String getSilver() {
        return silver;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<PayTypeBean> getPay_type() {
        return pay_type;
    }

    public static class ListBean implements Serializable {
        private int coins_id;
        private String coins;
        private String price;

        public int getCoins_id() {
            return coins_id;
        }

        public String getCoins() {
            return coins;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class PayTypeBean implements Serializable {
        private String type;
        private String out_name;

        public String getType() {
            return type;
        }

        public String getOut_name() {
            return out_name;
        }

        public void setOut_name(String out_name) {
            this.out_name = out_name;
        }
    }
}
