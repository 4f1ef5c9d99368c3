/*
 * Carries third-party login data: an account type, an int type, an external uid and a code. It can
 * be built empty or with the first three values, and every field has a getter and setter.
 */
package com.briradex.xunyan.model.requestmodel;

/*
* request model 第三方登陆返回的数据
* */

public class ThirdPartyRq extends BaseObjectModel {
    /**
     * Neither constructor sets this field, so it stays null until setCode is called.
     */
    private String code;
    private String account_type;
    private int type;
    private String out_uid;
    /**
     * Leaves type at 0 and all String fields null.
     */
    public ThirdPartyRq(){

    }
    public ThirdPartyRq(String account_type, int type, String out_uid) {
        super();
        this.account_type = account_type;
        this.type = type;
        this.out_uid = out_uid;
    }
    public String getAccount_type() {
        return account_type;
    }
    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getOut_uid() {
        return out_uid;
    }
    public void setOut_uid(String out_uid) {
        this.out_uid = out_uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
