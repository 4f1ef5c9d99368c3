/*
 * Holds a gift list id, a message and a location typed Object. The constructor accepts any object
 * as the location, while setLocation can store only a boxed Double.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 打招呼
 */

public class SayHello_Rq extends BaseObjectModel {

    private int gift_list_id;
    private String message;
    private Object location;

    public Object getLocation() {
        return location;
    }

    /**
     * Autoboxes the double, so getLocation afterwards returns a Double, for example Double 2.0
     * after setLocation(2.0).
     */
    public void setLocation(double location) {
        this.location = location  ;
    }

    public SayHello_Rq(int gift_list_id, String message,Object location) {
        this.gift_list_id = gift_list_id;
        this.message = message;
        this.location = location;
    }

    public int getGift_list_id() {
        return gift_list_id;
    }

    public void setGift_list_id(int gift_list_id) {
        this.gift_list_id = gift_list_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
