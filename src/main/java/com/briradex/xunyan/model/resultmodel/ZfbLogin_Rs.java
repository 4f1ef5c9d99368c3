/*
 * Holds a login response as a query string and an int success flag. success reads 0 until set and
 * accepts any int, so callers decide which values count as success.
 */
package com.briradex.xunyan.model.resultmodel;

public class ZfbLogin_Rs {

    private String query_str;
    private int success;

    public String getQuery_str() {
        return query_str;
    }

    public void setQuery_str(String query_str) {
        this.query_str = query_str;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
