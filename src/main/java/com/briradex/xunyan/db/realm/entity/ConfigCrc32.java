/*
 * Realm model storing three strings, apiurl, apidata and apilang, under an int primary key, so
 * there is one row per key value; callers fill it through the four-argument constructor or the
 * setters.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ConfigCrc32 extends RealmObject {

    /**
     * Realm rejects a second object with the same key on a plain copyToRealm, while
     * copyToRealmOrUpdate replaces the existing row instead.
     */
    @PrimaryKey
    private int ConfigCrc32Primarykey ;
    private String apiurl ;
    private String apidata ;
    private String apilang ;

    public ConfigCrc32() {
    }

    public ConfigCrc32(int configCrc32Primarykey, String apiurl, String apidata, String apilang) {
        ConfigCrc32Primarykey = configCrc32Primarykey;
        this.apiurl = apiurl;
        this.apidata = apidata;
        this.apilang = apilang;
    }

    public int getConfigCrc32Primarykey() {
        return ConfigCrc32Primarykey;
    }

    public void setConfigCrc32Primarykey(int configCrc32Primarykey) {
        ConfigCrc32Primarykey = configCrc32Primarykey;
    }

    public String getApiurl() {
        return apiurl;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public String getApidata() {
        return apidata;
    }

    public void setApidata(String apidata) {
        this.apidata = apidata;
    }

    public String getApilang() {
        return apilang;
    }

    public void setApilang(String apilang) {
        this.apilang = apilang;
    }
}
