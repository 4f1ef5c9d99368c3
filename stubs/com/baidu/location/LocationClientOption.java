// Stand-in for the Baidu Location SDK's LocationClientOption (not served).
package com.baidu.location;

public class LocationClientOption {
    String coorType;
    boolean needPoiList, needAddress, openGps, locationNotify, ignoreKillProcess, ignoreCacheException, enableSimulateGps;
    int scanSpan, wifiCacheTimeOut;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setWifiCacheTimeOut(int timeOut) {
        wifiCacheTimeOut = timeOut;
    }

    public void setEnableSimulateGps(boolean enable) {
        enableSimulateGps = enable;
    }
}
