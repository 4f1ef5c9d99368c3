/*
 * Realm object holding a single JSON string in apiConfigJosn, set through the constructor or the
 * setter.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class ApiConfigJsonEntity extends RealmObject {

    private String apiConfigJosn;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public ApiConfigJsonEntity() {
    }
    public ApiConfigJsonEntity(String apiUrlJosn) {
        this.apiConfigJosn = apiUrlJosn;
    }

    public String getApiConfigJosn() {
        return apiConfigJosn;
    }

    public void setApiConfigJosn(String apiConfigJosn) {
        this.apiConfigJosn = apiConfigJosn;
    }
}
