/*
 * Defines message "what" codes for data-load results. Because it extends SoftwareConstant,
 * anything implementing it also gets the paging constants.
 */
package com.briradex.xunyan.constant;

/**
 * 功能：What常量
 */
public interface WhatConstant extends SoftwareConstant {
    int WHAT_NET_DATA_SUCCESS = 0x100;//网络数据获取成功

    int WHAT_NET_DATA_FAIL = WHAT_NET_DATA_SUCCESS + 1;//网络数据获取失败

    /**
     * The base codes are 0x100 times 1 to 5, which gives 256, 512, 768, 1024 and 1280. Each
     * failure code is its success code plus one, for example 257 and 513, so every code is
     * distinct.
     */
    int WHAT_DB_DATA_SUCCESS = WHAT_NET_DATA_SUCCESS * 2;//本地数据获取成功

    int WHAT_DB_DATA_FAIL = WHAT_DB_DATA_SUCCESS + 1;//本地数据获取失败

    int WHAT_OTHER_DATA_SUCCESS = WHAT_NET_DATA_SUCCESS * 3;// 第三方数据获取成功

    int WHAT_OTHER_DATA_FAIL = WHAT_OTHER_DATA_SUCCESS + 1;// 第三方数据获取失败

    int WHAT_EXCEPITON = WHAT_NET_DATA_SUCCESS * 4; // 错误

    int WHAT_CANCEL = WHAT_NET_DATA_SUCCESS * 5; // 取消
}
