/*
 * Bundles a send action with a map position, address parts and gift filter values into one object
 * built by a single constructor call. There is no no-arg constructor, so every instance starts
 * with all fourteen fields given, and setters then change them one at a time without checks.
 * Several values, such as adder_province, gift_id and gift_sex, are doubles. adder_country,
 * adder_district, gift_class and gift_age are Strings.
 */
package com.briradex.xunyan.model.resultmodel;

public class SendGifModel {

    private String action;
    /**
     * map_x and map_y are adjacent doubles, so passing them in swapped order compiles without
     * error and silently stores each value on the wrong axis.
     */
    private double map_x;
    private double map_y;
    private String adder_country;
    private double adder_province;
    private double adder_city;
    private String adder_district;
    private double adder_street;
    private double gift_dis;
    private String gift_class;
    /**
     * Stored as a double, so an integer value such as 12 is held as 12.0 and prints that way
     * through String.valueOf.
     */
    private double gift_id;
    private double gift_sex;
    private String gift_age;
    private double gift_user;

    /**
     * Arguments are positional, and runs of doubles accept each other's values without a compile
     * error. Examples are adder_province and adder_city, and adder_street, gift_dis, gift_id and
     * gift_sex. The call order must therefore match this signature exactly.
     */
    public SendGifModel(String action, double map_x, double map_y, String adder_country, double adder_province, double adder_city, String adder_district, double adder_street, double gift_dis, String gift_class, double gift_id, double gift_sex, String gift_age, double gift_user) {
        this.action = action;
        this.map_x = map_x;
        this.map_y = map_y;
        this.adder_country = adder_country;
        this.adder_province = adder_province;
        this.adder_city = adder_city;
        this.adder_district = adder_district;
        this.adder_street = adder_street;
        this.gift_dis = gift_dis;
        this.gift_class = gift_class;
        this.gift_id = gift_id;
        this.gift_sex = gift_sex;
        this.gift_age = gift_age;
        this.gift_user = gift_user;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public double getMap_x() {
        return map_x;
    }

    public void setMap_x(double map_x) {
        this.map_x = map_x;
    }

    public double getMap_y() {
        return map_y;
    }

    public void setMap_y(double map_y) {
        this.map_y = map_y;
    }

    public String getAdder_country() {
        return adder_country;
    }

    public void setAdder_country(String adder_country) {
        this.adder_country = adder_country;
    }

    public double getAdder_province() {
        return adder_province;
    }

    public void setAdder_province(double adder_province) {
        this.adder_province = adder_province;
    }

    public double getAdder_city() {
        return adder_city;
    }

    public void setAdder_city(double adder_city) {
        this.adder_city = adder_city;
    }

    public String getAdder_district() {
        return adder_district;
    }

    public void setAdder_district(String adder_district) {
        this.adder_district = adder_district;
    }

    public double getAdder_street() {
        return adder_street;
    }

    public void setAdder_street(double adder_street) {
        this.adder_street = adder_street;
    }

    public double getGift_dis() {
        return gift_dis;
    }

    public void setGift_dis(double gift_dis) {
        this.gift_dis = gift_dis;
    }

    public String getGift_class() {
        return gift_class;
    }

    public void setGift_class(String gift_class) {
        this.gift_class = gift_class;
    }

    public double getGift_id() {
        return gift_id;
    }

    public void setGift_id(double gift_id) {
        this.gift_id = gift_id;
    }

    public double getGift_sex() {
        return gift_sex;
    }

    public void setGift_sex(double gift_sex) {
        this.gift_sex = gift_sex;
    }

    public String getGift_age() {
        return gift_age;
    }

    public void setGift_age(String gift_age) {
        this.gift_age = gift_age;
    }

    public double getGift_user() {
        return gift_user;
    }

    public void setGift_user(double gift_user) {
        this.gift_user = gift_user;
    }
}
