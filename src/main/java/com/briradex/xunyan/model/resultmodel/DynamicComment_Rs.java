package com.briradex.xunyan.model.resultmodel;

/**
 * A comment of a dynamic.
 */
public class DynamicComment_Rs {
}
