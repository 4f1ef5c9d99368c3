/*
 * Holds a shared location message, a place name, a detail text and a latitude and longitude pair,
 * all set by the only constructor and then readable or replaceable through accessors.
 */
package com.briradex.xunyan.chat.model;

public class LocationMsgModel {
    /*
    位置收发双方都会传递的msg类型
     */
    private String lctName;
    private String lctDetail;
    /**
     * Coordinates are stored as given; no range such as -90 to 90 for latitude is checked, and
     * there is no separate marker for a missing pair.
     */
    private double latitude;
    private double longitude;

    /**
     * Argument order is name, detail, latitude, longitude; swapping the two doubles still compiles
     * because both share a type.
     */
    public LocationMsgModel(String lctName, String lctDetail, double latitude, double longitude) {
        this.lctName = lctName;
        this.lctDetail = lctDetail;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLctName() {
        return lctName;
    }

    public void setLctName(String lctName) {
        this.lctName = lctName;
    }

    public String getLctDetail() {
        return lctDetail;
    }

    public void setLctDetail(String lctDetail) {
        this.lctDetail = lctDetail;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
