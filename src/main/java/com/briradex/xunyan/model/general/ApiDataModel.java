package com.briradex.xunyan.model.general;

/**
 * One entry of the apidata pack: where an action is sent (place, matter) and its action name.
 * apiName is the pack key, set on the client.
 */
public class ApiDataModel {
    private String place;
    private String matter;
    private String action;
    private String apiName;

    public String getPlace() {
        return place;
    }

    public String getMatter() {
        return matter;
    }

    public String getAction() {
        return action;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }
}
