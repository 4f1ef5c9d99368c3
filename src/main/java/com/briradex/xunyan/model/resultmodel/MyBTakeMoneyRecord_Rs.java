package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * A page of the withdrawal records.
 */
public class MyBTakeMoneyRecord_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String oid;
        private String pay_type;
        private String formal;
        private String coins;
        private String status;
        private String created_at;

        public String getOid() {
            return oid;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getFormal() {
            return formal;
        }

        public String getCoins() {
            return coins;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
