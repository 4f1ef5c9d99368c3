/*
 * Defines the paging defaults and the "null" text marker.
 */
package com.briradex.xunyan.constant;

/**
 * 功能：关于该软件的一些常量
 */

public interface SoftwareConstant {
    // 分页请求每页行数
    int PAGER_SIZE = 15;
    // 分页请求起始页
    int PAGER_NO_START = 1;

    /**
     * This is the four-letter text "null", not a null reference, for comparing against string
     * values.
     */
    String NULL = "null";

}
