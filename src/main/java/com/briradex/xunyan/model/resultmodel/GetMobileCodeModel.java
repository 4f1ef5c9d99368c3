package com.briradex.xunyan.model.resultmodel;

import com.briradex.xunyan.model.requestmodel.BaseObjectModel;

/**
 * Ask for an SMS code of the given type; account_type is sent only when set.
 */
public class GetMobileCodeModel extends BaseObjectModel {
    private String mobile;
    private String type;
    private Integer account_type;

    public GetMobileCodeModel() {
    }

    public GetMobileCodeModel(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAccount_type(Integer account_type) {
        this.account_type = account_type;
    }
}
