package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * A page of the silver income ledger.
 */
public class MyBEarningsDetail_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String oid;
        private String subject;
        private String type;
        private String formal;
        private String coins;
        private String created_at;

        public String getOid() {
            return oid;
        }

        public String getSubject() {
            return subject;
        }

        public String getType() {
            return type;
        }

        public String getFormal() {
            return formal;
        }

        public String getCoins() {
            return coins;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
