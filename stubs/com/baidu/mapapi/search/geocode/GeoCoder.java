// Stand-in for the Baidu Map SDK's GeoCoder (not served; its answers come from Baidu's servers):
// a reverse lookup answers from the coordinates it is given, with no place data.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option == null || option.location == null) {
            result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = option.location;
            result.address = String.format(Locale.US, "%.6f, %.6f", option.location.latitude, option.location.longitude);
            // One point of interest: the queried point itself.
            PoiInfo poi = new PoiInfo();
            poi.name = result.address;
            poi.address = result.address;
            poi.location = option.location;
            result.poiList = new ArrayList<>();
            result.poiList.add(poi);
        }
        // Answers arrive later on the main thread, as the SDK's do.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
