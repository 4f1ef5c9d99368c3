/*
 * Realm object grouping two strings, two ints and a long into one row, which ApiEntity links to
 * through its apiDetailEntity field. The five-argument constructor fills every field from its
 * matching parameter, and each getter and setter touches one field with no checks.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class ApiDetailEntity extends RealmObject {

    private String apiWeb;
    private String apiFile;
    private int apiIndex;
    private int apiTimeOut;
    private long lastTime;

    /**
     * Realm creates rows through this constructor, leaving the ints and the long at zero and the
     * strings null.
     */
    public ApiDetailEntity() {
    }

    public ApiDetailEntity(String apiWeb, String apiFile, int apiIndex, int apiTimeOut, long lastTime) {
        this.apiWeb = apiWeb;
        this.apiFile = apiFile;
        this.apiIndex = apiIndex;
        this.apiTimeOut = apiTimeOut;
        this.lastTime = lastTime;
    }

    public String getApiWeb() {
        return apiWeb;
    }

    public void setApiWeb(String apiWeb) {
        this.apiWeb = apiWeb;
    }

    public String getApiFile() {
        return apiFile;
    }

    public void setApiFile(String apiFile) {
        this.apiFile = apiFile;
    }

    public int getApiIndex() {
        return apiIndex;
    }

    public void setApiIndex(int apiIndex) {
        this.apiIndex = apiIndex;
    }

    public int getApiTimeOut() {
        return apiTimeOut;
    }

    public void setApiTimeOut(int apiTimeOut) {
        this.apiTimeOut = apiTimeOut;
    }
    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

}
