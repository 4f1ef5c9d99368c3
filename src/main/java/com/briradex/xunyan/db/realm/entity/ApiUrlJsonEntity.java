/*
 * Realm object holding one JSON string in apiUrlJosn, read and written only through the
 * constructor, getter and setter.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class ApiUrlJsonEntity extends RealmObject {
    private String apiUrlJosn;

    /**
     * Required by Realm to create instances.
     */
    public ApiUrlJsonEntity() {
    }

    public ApiUrlJsonEntity(String apiUrlJosn) {
        this.apiUrlJosn = apiUrlJosn;
    }

    public String getApiUrlJosn() {
        return apiUrlJosn;
    }

    public void setApiUrlJosn(String apiUrlJosn) {
        this.apiUrlJosn = apiUrlJosn;
    }
}
