/*
 * Bundles the values for a mobile-code check or a QR-code step into one object, with one
 * constructor for each call shape. The shapes are QR code alone, QR code plus unique_code, code
 * with mobile and type, or all five together. Any field a constructor does not take stays null.
 * unique_id is filled only through its setter.
 */
package com.briradex.xunyan.model.resultmodel;

import com.briradex.xunyan.model.requestmodel.BaseObjectModel;

public class CheckMobileCodeModel extends BaseObjectModel{
    private String code;
    private String mobile;
    private String type;
    private String qr_code;
    private String unique_code;
    private String unique_id;

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public CheckMobileCodeModel(String qr_code) {
        this.qr_code = qr_code;
    }

    /**
     * Leaves qr_code, unique_code and unique_id null, so this shape carries only the mobile-code
     * fields.
     */
    public CheckMobileCodeModel(String code, String mobile, String type) {
        this.code = code;
        this.mobile = mobile;
        this.type = type;
    }

    /**
     * Two Strings select this overload rather than the three-argument one: new
     * CheckMobileCodeModel("a", "b") sets qr_code to "a" and unique_code to "b", and leaves code,
     * mobile and type null.
     */
    public CheckMobileCodeModel(String qr_code, String unique_code) {
        this.qr_code = qr_code;
        this.unique_code = unique_code;
    }

    public CheckMobileCodeModel(String code, String mobile, String type, String qr_code, String unique_code) {
        this.code = code;
        this.mobile = mobile;
        this.type = type;
        this.qr_code = qr_code;
        this.unique_code = unique_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
