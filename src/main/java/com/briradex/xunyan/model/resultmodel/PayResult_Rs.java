/*
 * Holds a payment result: coin amounts, an order status, a message and an order id. Each is a
 * plain field with no checks and no derived values.
 */
package com.briradex.xunyan.model.resultmodel;

public class PayResult_Rs {

    /**
     * gold_coins is a String and up_coins an int, so adding them requires parsing gold_coins
     * first. up_coins cannot hold values above 2,147,483,647.
     */
    private String gold_coins;
    private String up_name;
    private int up_coins;
    /**
     * order_status is a String, so status checks must use equals rather than ==.
     */
    private String order_status;
    private String message;
    private String oid;

    public String getGold_coins() {
        return gold_coins;
    }

    public void setGold_coins(String gold_coins) {
        this.gold_coins = gold_coins;
    }

    public String getUp_name() {
        return up_name;
    }

    public void setUp_name(String up_name) {
        this.up_name = up_name;
    }

    public int getUp_coins() {
        return up_coins;
    }

    public void setUp_coins(int up_coins) {
        this.up_coins = up_coins;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
