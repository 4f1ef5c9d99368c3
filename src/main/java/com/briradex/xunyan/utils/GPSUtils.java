/*
 * Gets the device position from Android's LocationManager, converts it to Baidu coordinates with
 * the Baidu map SDK, and passes it to a caller's listener. A single lazily created instance holds
 * the context, the LocationManager and the current listener, which startGetLngLat writes and
 * locationListener reads. getLngAndLat checks permissions, then startGetLngLat picks a provider,
 * reports any cached fix through onLocationResult, and registers for updates that arrive through
 * OnLocationChange. removeListener stops those updates. The static helpers gaode_to_baidu and
 * baidu_to_gaode convert points between two coordinate systems and round to six decimals.
 */
package com.briradex.xunyan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.math.BigDecimal;
import java.util.List;

public class GPSUtils {

    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    /**
     * Created on the first getInstance call. The context from that call is kept for the life of
     * the process, and contexts passed later are ignored.
     */
    private static GPSUtils instance;
    private Context mContext;
    private String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private LocationManager locationManager;
    /**
     * Written by startGetLngLat and read by locationListener, so a second request replaces the
     * first listener and only the latest one receives updates.
     */
    private OnLocationResultListener mOnLocationListener;

    private GPSUtils(Context mContext) {
        this.mContext = mContext;
    }

    public static GPSUtils getInstance(Context context) {
        if (instance == null)
            instance = new GPSUtils(context);
        return instance;
    }


    /**
     * On API 23 and above, runs only once both location permissions are granted, and asks for them
     * first if needed. Below API 23 it runs at once, as permissions are granted at install. Always
     * returns null, and results arrive only through the listener.
     */
    public String getLngAndLat(Activity activity, final OnLocationResultListener onLocationResultListener) {

        if (showCheckPermissions()) {
            if (PermisionUtil.get().isHasPermission(permission)) {
                startGetLngLat(onLocationResultListener);
            } else {
                // Request code 3. If the user denies either permission, isall is false, nothing
                // further happens and the listener is never called.
                PermisionUtil.getPermission(activity, permission, 3, new PermisionUtil.GetPermissionListenner() {
                    @Override
                    public void getPermissionCallBack(List<String> permission, boolean isall, int request) {
                        if (isall) {
                            startGetLngLat(onLocationResultListener);
                        }
                    }
                });
            }

        } else {
            startGetLngLat(onLocationResultListener);
        }
        return null;
    }

    private void startGetLngLat(final OnLocationResultListener onLocationResultListener) {
        // Stored before the provider check, so it is kept even when no provider is enabled and the
        // settings screen opens instead.
        mOnLocationListener = onLocationResultListener;
        String locationProvider = null;
        //获取地理位置管理器
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // Only enabled providers are listed, and GPS wins over network when both are on.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is
            // set here.
            Intent intent = new Intent();
            // With neither provider enabled, the user is sent to location settings and no updates
            // are registered, so getLngAndLat must be called again afterwards.
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }

        // Going on needs at least one of the two permissions. With neither granted this returns
        // silently and the listener gets nothing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // May be null when the provider has no cached fix. In that case the first position comes
        // only from onLocationChanged.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {

            if (mOnLocationListener != null) {
                // The cached fix goes to onLocationResult, while live updates go to
                // OnLocationChange, so callers can tell the two apart.
                LatLng lat = GoogleGps_to_BaiduGps(new LatLng(location.getLatitude(), location.getLongitude()));
                mOnLocationListener.onLocationResult(lat);
            }

        }
        /**
         * minTime 时间参数,是每隔多少时间就去更新一次数据
         * minDistance 距离参数,每移动多少距离更新一次数据
         */
        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
    }

    /**
     * This same instance is registered in startGetLngLat and removed in removeListener, so the two
     * calls must refer to this one field.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) {
                LatLng lat = GPSUtils.GoogleGps_to_BaiduGps(new LatLng(location.getLatitude(), location.getLongitude()));
                if (lat != null) mOnLocationListener.OnLocationChange(lat);
            }

        }
    };

    public boolean showCheckPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Does nothing if startGetLngLat never got as far as creating locationManager.
     */
    public void removeListener() {
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }

    // 始终保留6位小数,len 参数不参与计算
    static double dataDigit(int len, double val) {
        // new BigDecimal(double) takes the exact binary value before rounding. For example,
        // 116.40392468 becomes 116.403925.
        BigDecimal decimal = new BigDecimal(val);
        decimal = decimal.setScale(6, BigDecimal.ROUND_HALF_UP);
        return decimal.doubleValue();
    }

    /**
     * 高德->百度 lat 纬度 lon 经度
     */
    public static LatLng gaode_to_baidu(LatLng lngLat_gd) {
        LatLng mLatLng = null;
        double x = lngLat_gd.longitude;
        double y = lngLat_gd.latitude;
        // Treats (longitude, latitude) as a point in the plane. z is its distance from the origin
        // and theta its angle, each nudged by a small sine or cosine term scaled by x_pi. The
        // point is then converted back and shifted by 0.0065 in longitude and 0.0060 in latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_longitude = z * Math.cos(theta) + 0.0065d;
        double bd_latitude = z * Math.sin(theta) + 0.0060d;
        mLatLng = new LatLng(dataDigit(6, bd_latitude), dataDigit(6, bd_longitude));
        return mLatLng;
    }

    /**
     * 百度->高德 lat 纬度 lon 经度
     */
    public static LatLng baidu_to_gaode(LatLng lngLat_bd) {
        LatLng mLatLng = null;
        // Undoes the shift first and then subtracts the perturbations, which are evaluated at the
        // shifted point. So a round trip through gaode_to_baidu agrees only approximately, within
        // the six-decimal rounding.
        double x = lngLat_bd.longitude - 0.0065;
        double y = lngLat_bd.latitude - 0.00600;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gd_longitude = z * Math.cos(theta);
        double gd_latitude = z * Math.sin(theta);
        mLatLng = new LatLng(dataDigit(6, gd_latitude), dataDigit(6, gd_longitude));
        return mLatLng;
    }

    public interface OnLocationResultListener {
        void onLocationResult(LatLng location);

        void OnLocationChange(LatLng location);
    }

    /**
     * Source type GPS marks the input as raw device coordinates, and convert returns the point in
     * Baidu's system.
     */
    public static LatLng GoogleGps_to_BaiduGps(LatLng sourceLatLng) {
        LatLng desLatLng = null;
        // 将GPS设备采集的原始GPS坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        desLatLng = converter.convert();
        return desLatLng;
    }
}
