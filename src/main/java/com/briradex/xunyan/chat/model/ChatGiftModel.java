package com.briradex.xunyan.chat.model;

import java.io.Serializable;

/**
 * Content of a gift message: get_id is the gift sent; form_id and status come back from the server.
 */
public class ChatGiftModel implements Serializable {
    private int get_id;
    private String name;
    private String image;
    private int quantity;
    private int form_id;
    private String status;

    public ChatGiftModel(int get_id, String name, String image, int quantity) {
        this.get_id = get_id;
        this.name = name;
        this.image = image;
        this.quantity = quantity;
    }

    public int getGet_id() {
        return get_id;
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

    public int getForm_id() {
        return form_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
