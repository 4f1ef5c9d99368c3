/*
 * Holds the same two strings as PayByWx_Rs, query_str and oid, in a separate type. Values are
 * stored and returned unchanged and stay null until set.
 */
package com.briradex.xunyan.model.resultmodel;

public class PayByZfb_Rs {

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
