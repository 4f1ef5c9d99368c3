/*
 * Holds a gift list id, latitude and longitude, five address parts from country down to street,
 * and a location typed Object. The single constructor sets all nine. Every field but location has
 * a getter and setter of its own type, while location has an Object getter and a setter that takes
 * only a double.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *  根据位置获取礼物对象
 */
public class GetGiftModel_Rq extends BaseObjectModel {

    private int gift_list_id;
    /**
     * Latitude and longitude are plain doubles, with no range check in this class.
     */
    private double lat;
    private double lng;
    private String adder_country;
    private String adder_province;
    private String adder_city;
    private String adder_district;
    private String adder_street;
    /**
     * Typed Object, so the constructor accepts any value, but setLocation can store only a boxed
     * Double.
     */
    private Object location;
    public Object getLocation() {
        return location;
    }
    /**
     * The double is autoboxed before assignment: setLocation(1.5) makes getLocation() return the
     * Double 1.5.
     */
    public void setLocation(double location) {
        this.location = location  ;
    }
    /**
     * There is no default constructor, so every instance must supply all nine values.
     */
    public GetGiftModel_Rq(int gift_list_id, double lat, double lng, String adder_country, String adder_province, String adder_city, String adder_district, String adder_street,Object location) {
        this.gift_list_id = gift_list_id;
        this.lat = lat;
        this.lng = lng;
        this.adder_country = adder_country;
        this.adder_province = adder_province;
        this.adder_city = adder_city;
        this.adder_district = adder_district;
        this.adder_street = adder_street;
        this.location = location;
    }

    public int getGift_list_id() {
        return gift_list_id;
    }

    public void setGift_list_id(int gift_list_id) {
        this.gift_list_id = gift_list_id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAdder_country() {
        return adder_country;
    }

    public void setAdder_country(String adder_country) {
        this.adder_country = adder_country;
    }

    public String getAdder_province() {
        return adder_province;
    }

    public void setAdder_province(String adder_province) {
        this.adder_province = adder_province;
    }

    public String getAdder_city() {
        return adder_city;
    }

    public void setAdder_city(String adder_city) {
        this.adder_city = adder_city;
    }

    public String getAdder_district() {
        return adder_district;
    }

    public void setAdder_district(String adder_district) {
        this.adder_district = adder_district;
    }

    public String getAdder_street() {
        return adder_street;
    }

    public void setAdder_street(String adder_street) {
        this.adder_street = adder_street;
    }
}
