/*
 * Bundles what identifies one network request and where its outcome goes: a name or URL, an int
 * type for de-duplication, an int index and a NetWorkMethods.ResultChangeListenner callback, all
 * set together by the constructor and changeable through setters.
 */
package com.briradex.xunyan.network.entity;

import com.briradex.xunyan.network.NetWorkMethods;

public class RepeatedModel_Rq {
    //接口名字，或者url
    private String apiName;
    //去重类型
    private int netWorkType;
    //接口index;
    private int apiIndex;
    //回调
    private NetWorkMethods.ResultChangeListenner listenner;

    /**
     * Stores all four arguments without checks, so a null name or listener is kept as is.
     */
    public RepeatedModel_Rq(String apiName, int netWorkType, int apiIndex, NetWorkMethods.ResultChangeListenner listenner) {
        this.apiName = apiName;
        this.netWorkType = netWorkType;
        this.apiIndex = apiIndex;
        this.listenner = listenner;
    }

    public NetWorkMethods.ResultChangeListenner getListenner() {
        return listenner;
    }

    public void setListenner(NetWorkMethods.ResultChangeListenner listenner) {
        this.listenner = listenner;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public int getNetWorkType() {
        return netWorkType;
    }

    public void setNetWorkType(int netWorkType) {
        this.netWorkType = netWorkType;
    }

    public int getApiIndex() {
        return apiIndex;
    }

    public void setApiIndex(int apiIndex) {
        this.apiIndex = apiIndex;
    }
}
