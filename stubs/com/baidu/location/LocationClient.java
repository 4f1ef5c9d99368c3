// Stand-in for the Baidu Location SDK's LocationClient (not served; a device): reports the position the run set
// with setMockLocation, or a default point, to its listeners once started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    // Default point (Guangzhou, bd09ll) until a run sets one.
    private static double mockLat = 23.129112, mockLng = 113.264385;
    private static String mockCountry, mockProvince, mockCity, mockDistrict, mockStreet;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /** Sets the position every client reports from now on (for the run and tests). */
    public static synchronized void setMockLocation(double lat, double lng, String country, String province,
                                                    String city, String district, String street) {
        mockLat = lat;
        mockLng = lng;
        mockCountry = country;
        mockProvince = province;
        mockCity = city;
        mockDistrict = district;
        mockStreet = street;
    }

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = fix();
        // The fix arrives later on the main thread, as the SDK's do.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    if (!started) {
                        break;
                    }
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static synchronized BDLocation fix() {
        BDLocation l = new BDLocation();
        l.latitude = mockLat;
        l.longitude = mockLng;
        l.radius = 10f;
        l.country = mockCountry;
        l.province = mockProvince;
        l.city = mockCity;
        l.district = mockDistrict;
        l.street = mockStreet;
        return l;
    }
}
