package com.briradex.xunyan.model.general;

import java.io.Serializable;

/**
 * A gift picked in the chat gift dialog: gift, count, description and price.
 */
public class ChooseGiftModel implements Serializable {
    private int gift_id;
    private String name;
    private String image;
    private int quantity;
    private String des;
    private String price;

    public ChooseGiftModel(int gift_id, String name, String image, int quantity, String des, String price) {
        this.gift_id = gift_id;
        this.name = name;
        this.image = image;
        this.quantity = quantity;
        this.des = des;
        this.price = price;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getQuantity() {
        return quantity;
    }
}
