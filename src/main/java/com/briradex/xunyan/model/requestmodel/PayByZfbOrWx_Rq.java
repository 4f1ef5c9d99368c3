package com.briradex.xunyan.model.requestmodel;

/**
 * Create an order: type of purchase, pay_type (Alipay or WeChat) and its data as a JSON string.
 */
public class PayByZfbOrWx_Rq extends BaseObjectModel {
    private String type;
    private String pay_type;
    private String data;

    public PayByZfbOrWx_Rq(String type, String pay_type, String data) {
        this.type = type;
        this.pay_type = pay_type;
        this.data = data;
    }

    public String getPay_type() {
        return pay_type;
    }
}
