package com.briradex.xunyan.model.resultmodel;

/**
 * Answer of grabbing a gift; message is the new chat message as JSON, if any.
 */
public class GetGift_Rs {
    private String name;
    private String image;
    private int quantity;
    private String coins;
    private String message;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getCoins() {
        return coins;
    }

    public String getMessage() {
        return message;
    }
}
