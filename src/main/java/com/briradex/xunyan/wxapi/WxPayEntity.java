package com.briradex.xunyan.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters of an order (the PayReq fields) and the order id.
 */
public class WxPayEntity {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;
    private String oid;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getOid() {
        return oid;
    }
}
