/*
 * Action names, each bound to the lowercase string getAction returns, for example LOGINOK to
 * "loginok".
 */
package com.briradex.xunyan.enum_;

public enum WsAction {
    SUCCESS("success"),
    LOGINOK("loginok"),
    CLOSE("close"),
    WSTEST("wstest"),
    GIFTADD("giftadd"), ALLDATA("alldata");

    private String action;

    WsAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
