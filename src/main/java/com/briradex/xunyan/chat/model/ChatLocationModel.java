package com.briradex.xunyan.chat.model;

import java.io.Serializable;

/**
 * Content of a location message.
 */
public class ChatLocationModel implements Serializable {
    private String addressName;
    private String getAddressDetail;
    private double latitude;
    private double longitude;

    public ChatLocationModel(String addressName, String getAddressDetail, double latitude, double longitude) {
        this.addressName = addressName;
        this.getAddressDetail = getAddressDetail;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getGetAddressDetail() {
        return getAddressDetail;
    }
}
