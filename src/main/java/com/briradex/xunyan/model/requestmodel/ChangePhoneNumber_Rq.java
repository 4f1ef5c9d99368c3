package com.briradex.xunyan.model.requestmodel;

/**
 * 换绑手机: the new mobile, its SMS code and the code type.
 */
public class ChangePhoneNumber_Rq extends BaseObjectModel {
    private String mobile;
    private String code;
    private String type;

    public ChangePhoneNumber_Rq(String mobile, String code, String type) {
        this.mobile = mobile;
        this.code = code;
        this.type = type;
    }
}
