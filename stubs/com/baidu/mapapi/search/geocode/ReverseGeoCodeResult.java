// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (not served).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    String address;
    LatLng location;
    int adcode;
    List<PoiInfo> poiList;

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getAdcode() {
        return adcode;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
