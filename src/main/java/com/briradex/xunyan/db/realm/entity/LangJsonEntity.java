/*
 * Realm model with a single string column, apiLangJosn, and no primary key; the one-argument
 * constructor stores its apiUrlJosn parameter in that column.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class LangJsonEntity extends RealmObject {

    private String apiLangJosn;

    public LangJsonEntity() {
    }

    public LangJsonEntity(String apiUrlJosn) {
        this.apiLangJosn = apiUrlJosn;
    }

    public String getApiLangJosn() {
        return apiLangJosn;
    }

    public void setApiLangJosn(String apiLangJosn) {
        this.apiLangJosn = apiLangJosn;
    }
}
