/*
 * Carries a payment response as two strings, a query string and an order id, with no processing.
 * Both stay null until set.
 */
package com.briradex.xunyan.model.resultmodel;

public class PayByWx_Rs {

    private String query_str;
    private String oid;

    public String getQuery_str() {
        return query_str;
    }

    public void setQuery_str(String query_str) {
        this.query_str = query_str;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
