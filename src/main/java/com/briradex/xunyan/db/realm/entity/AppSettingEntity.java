/*
 * Realm object bundling one int and four JSON strings into a single settings row, each field read
 * and written by its own getter and setter with no checks.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class AppSettingEntity extends RealmObject {
    private int versonName;
    private String ConfigEntityJson;
    private String ConfigApiUrlJson;
    private String ConfigApiDataJson;
    private String ConfigLangJson;

    /**
     * Realm creates rows through this constructor, leaving versonName at zero and the four strings
     * null.
     */
    public AppSettingEntity() {
    }

    public AppSettingEntity(int versonName, String configEntityJson, String configApiUrlJson, String configApiDataJson, String configLangJson) {
        this.versonName = versonName;
        // Java names are case-sensitive, so ConfigEntityJson is the field and configEntityJson the
        // parameter, which is why no this prefix is needed; the same holds for the next three
        // assignments.
        ConfigEntityJson = configEntityJson;
        ConfigApiUrlJson = configApiUrlJson;
        ConfigApiDataJson = configApiDataJson;
        ConfigLangJson = configLangJson;

    }

    public int getVersonName() {
        return versonName;
    }

    public void setVersonName(int versonName) {
        this.versonName = versonName;
    }

    public String getConfigEntityJson() {
        return ConfigEntityJson;
    }

    public void setConfigEntityJson(String configEntityJson) {
        // Same case rule as in the constructor: the capitalized name is the field being set.
        ConfigEntityJson = configEntityJson;
    }

    public String getConfigApiUrlJson() {
        return ConfigApiUrlJson;
    }

    public void setConfigApiUrlJson(String configApiUrlJson) {
        ConfigApiUrlJson = configApiUrlJson;
    }

    public String getConfigApiDataJson() {
        return ConfigApiDataJson;
    }

    public void setConfigApiDataJson(String configApiDataJson) {
        ConfigApiDataJson = configApiDataJson;
    }

    public String getConfigLangJson() {
        return ConfigLangJson;
    }

    public void setConfigLangJson(String configLangJson) {
        ConfigLangJson = configLangJson;
    }
}
