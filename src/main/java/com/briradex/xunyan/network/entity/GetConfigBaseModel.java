/*
 * Bundles four values so they can travel together as one object: a text, an int type code, an int
 * index and a ConfigUtil.OnConfigListenner callback. Every field can also be replaced later
 * through its setter.
 */
package com.briradex.xunyan.network.entity;

import com.briradex.xunyan.network.ConfigUtil;

/**
 * 配置model
 */
public class GetConfigBaseModel {
    //配置地址
    private String str;
    //配置类型
    private int configType;
    //配置地址index
    private int configUrlIndex;
    //接口监听事件
    private ConfigUtil.OnConfigListenner listenner;

    /**
     * Stores its arguments as given with no checks, so a null str or listenner and any index,
     * negative included, are accepted.
     */
    public GetConfigBaseModel(String str, int configType, int configUrlIndex, ConfigUtil.OnConfigListenner listenner) {
        this.str = str;
        this.configType = configType;
        this.configUrlIndex = configUrlIndex;
        this.listenner = listenner;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getConfigUrlIndex() {
        return configUrlIndex;
    }

    public void setConfigUrlIndex(int configUrlIndex) {
        this.configUrlIndex = configUrlIndex;
    }

    public ConfigUtil.OnConfigListenner getListenner() {
        return listenner;
    }

    public void setListenner(ConfigUtil.OnConfigListenner listenner) {
        this.listenner = listenner;
    }
}
