// Stand-in for the Baidu Location SDK's BDLocation (not served): a position fix with its address parts.
package com.baidu.location;

public class BDLocation {
    double latitude, longitude;
    float radius;
    String country, province, city, district, street;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
