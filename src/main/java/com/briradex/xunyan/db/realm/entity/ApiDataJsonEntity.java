/*
 * Realm object holding one JSON string in apiDataJosn; the one-argument constructor copies its
 * parameter straight into that field.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class ApiDataJsonEntity extends RealmObject {
    private String apiDataJosn;

    /**
     * Required by Realm to create instances.
     */
    public ApiDataJsonEntity() {
    }

    public ApiDataJsonEntity(String apiUrlJosn) {
        this.apiDataJosn = apiUrlJosn;
    }

    public String getApiDataJosn() {
        return apiDataJosn;
    }

    public void setApiDataJosn(String apiDataJosn) {
        this.apiDataJosn = apiDataJosn;
    }
}
