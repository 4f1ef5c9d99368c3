/*
 * Carries an unbinding type and code. Both are fixed at construction, since the class has no
 * setters.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *
 * 解除绑定 提交 model
 */
public class UnBindPayNumber_Rq  extends BaseObjectModel{

    private int type; // 绑定类型

    private String code; // 验证码

    public UnBindPayNumber_Rq(int type,String code){
        this.type = type;
        this.code = code;
    }

}
