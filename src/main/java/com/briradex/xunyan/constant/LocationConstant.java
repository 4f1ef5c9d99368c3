/*
 * Keeps the last known location in mutable static fields that the whole process shares. Any code
 * can overwrite them through the setters.
 */
package com.briradex.xunyan.constant;

public class LocationConstant {
    /**
     * These placeholder texts and coordinates are what the getters return until a setter runs.
     */
    private static String province = "Unknow province";
    private static String city = "Unknow city";
    private static String district = "Unknow district";
    private static String address = "Unknow address";
    private static double latitude = 30.6;
    private static double longitude = 114.3;

    public static String getProvince() {
        return province;
    }

    public static void setProvince(String province) {
        LocationConstant.province = province;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        LocationConstant.city = city;
    }

    public static String getDistrict() {
        return district;
    }

    public static void setDistrict(String district) {
        LocationConstant.district = district;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        LocationConstant.address = address;
    }

    public static double getLatitude() {
        return latitude;
    }

    /**
     * Latitude and longitude are stored exactly as given, with no range check on degrees.
     */
    public static void setLatitude(double latitude) {
        LocationConstant.latitude = latitude;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static void setLongitude(double longitude) {
        LocationConstant.longitude = longitude;
    }
}
