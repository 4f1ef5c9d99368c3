/*
 * Wraps one noble_id string, set once by the constructor.
 */
package com.briradex.xunyan.model.requestmodel;

public class NObleRankDetail_Rq extends BaseObjectModel {

    private String noble_id;

    public NObleRankDetail_Rq(String noble_id) {
        this.noble_id = noble_id;
    }
}
