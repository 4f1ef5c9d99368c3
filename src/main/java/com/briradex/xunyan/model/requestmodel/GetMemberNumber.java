/*
 * Holds a count, a count type string and a unit int. The field is named num, but the constructor
 * argument is number and the accessors are getNumber and setNumber.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *开通会员获取价格请求
 */

public class GetMemberNumber extends BaseObjectModel {

    private int num;
    private String numtype;
    private int unit;

    public GetMemberNumber(int number, String numtype, int unit) {
        this.num = number;
        this.numtype = numtype;
        this.unit = unit;
    }

    public int getNumber() {
        return num;
    }

    public void setNumber(int number) {
        this.num = number;
    }

    public String getNumtype() {
        return numtype;
    }

    public void setNumtype(String numtype) {
        this.numtype = numtype;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
