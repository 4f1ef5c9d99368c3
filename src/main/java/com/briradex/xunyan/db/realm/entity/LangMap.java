/*
 * Realm model keeping zhLangJson, enLangJson and a language string in one row per configure value;
 * values come from the four-argument constructor or the setters.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity holding two language JSON strings side by side, plus a language field, keyed by its
 * int configure field.
 */
public class LangMap extends RealmObject {

   /**
    * As the primary key, configure selects the row, and saving with copyToRealmOrUpdate and an
    * existing configure overwrites all three strings in that row.
    */
   @PrimaryKey
   private int configure ;
   private String zhLangJson ;
   private String enLangJson ;
   private String language ;

    public LangMap() {
    }

    /**
     * The argument order is configure, zh, en, then language, and swapping the two JSON strings
     * still compiles without error.
     */
    public LangMap(int configure, String zhLangJson, String enLangJson,String language) {
        this.configure = configure;
        this.zhLangJson = zhLangJson;
        this.enLangJson = enLangJson;
        this.language = language;
    }

    public int getConfigure() {
        return configure;
    }

    public void setConfigure(int configure) {
        this.configure = configure;
    }

    public String getZhLangJson() {
        return zhLangJson;
    }

    public void setZhLangJson(String zhLangJson) {
        this.zhLangJson = zhLangJson;
    }

    public String getEnLangJson() {
        return enLangJson;
    }

    public void setEnLangJson(String enLangJson) {
        this.enLangJson = enLangJson;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
