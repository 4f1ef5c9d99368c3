/*
 * Config constants, each tied to a lowercase key string that getAction returns, such as AES_KEY to
 * "aeskey".
 */
package com.briradex.xunyan.enum_;

public enum ConfigAction {
    NULL("null"),
    AES_KEY("aeskey"),
    API_URL("apiurl"),
    API_DATA("apidata"),
    API_LANG("apilang");

    private String action;

    ConfigAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
