/*
 * Realm object pairing a name string with a linked ApiDetailEntity, so one saved ApiEntity also
 * reaches its detail row through getApiDetailEntity.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class ApiEntity extends RealmObject {


    /**
     * A Realm link to another object; it stays null when built with the no-argument constructor.
     */
    private ApiDetailEntity apiDetailEntity;
    private String apiName;

    public ApiEntity() {
    }

    public ApiEntity(String apiName, ApiDetailEntity apiDetailEntity) {
        this.apiName = apiName;
        this.apiDetailEntity = apiDetailEntity;

    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

  
    public ApiDetailEntity getApiDetailEntity() {
        return apiDetailEntity;
    }

    public void setApiDetailEntity(ApiDetailEntity apiDetailEntity) {
        this.apiDetailEntity = apiDetailEntity;
    }

}
