package com.briradex.xunyan.model.resultmodel;

/**
 * Answer of binding an Alipay account.
 */
public class BindZfb_Rs {
}
