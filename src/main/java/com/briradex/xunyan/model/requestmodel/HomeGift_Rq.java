package com.briradex.xunyan.model.requestmodel;

/**
 * Home gift cards near lat/lng with the user's filters; sex is sent only when set (1 or 2).
 */
public class HomeGift_Rq extends BaseObjectModel {
    private String lat;
    private String lng;
    private int location;
    private int min_age;
    private int max_age;
    private Integer sex;
    private String auth;
    private int beauty;
    private String filter;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setMin_age(int min_age) {
        this.min_age = min_age;
    }

    public void setMax_age(int max_age) {
        this.max_age = max_age;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBeauty(int beauty) {
        this.beauty = beauty;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
