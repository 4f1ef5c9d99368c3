package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Detail of one gold or silver ledger entry.
 */
public class AorBorderDetail_Rs {
    private String subject;
    private String formal;
    private String coins;
    private String detail;
    private List<ListBean> list;

    public String getSubject() {
        return subject;
    }

    public String getFormal() {
        return formal;
    }

    public String getCoins() {
        return coins;
    }

    public String getDetail() {
        return detail;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
