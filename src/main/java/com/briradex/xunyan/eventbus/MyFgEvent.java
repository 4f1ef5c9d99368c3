/*
 * Carries an int command code, normally one of the constants 0 to 7, with at most one payload: a
 * position, a gold coin amount or a UserInfo_Rs. There are no setters, so every value is fixed at
 * construction, and fields not given read 0 or null.
 */
package com.briradex.xunyan.eventbus;

import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;

/**
 * @DeBrief eventbus
 */
public class MyFgEvent {
    public static final int GET_USER_INFO = 0; //指令
    public static final int GET_USER_INFO_SUCCEED = 1; //指令
    public static final int UP_DATE_USER_INFO = 2; //指令
    public static final int UP_DATE_USER_INFO_ = 3; //指令
    public static final int UP_DATE_GOLD_COINS_ = 4; //指令
    public static final int UP_DATE_GOLD_COINS_BY_VLAUE = 5; //指令
    public static final int UPDATA_PAGE_CODE = 6; //指令
    public static final int REFRESH_DATA_CODE = 7; //指令
    private UserInfo_Rs userInfo_rs;
    private int instruct;
    private long gold_coins;
    private int position;

    public MyFgEvent(int instruct) {
        this.instruct = instruct;
    }

    /**
     * An int literal as the second argument picks this overload over the long one. For example,
     * new MyFgEvent(5, 100) sets position to 100 and leaves gold_coins at 0, so pass 100L to set
     * the coins.
     */
    public MyFgEvent(int instruct,int position) {
        this.instruct = instruct;
        this.position = position;
    }



    public MyFgEvent(int instruct, long gold_coins) {
        this.gold_coins = gold_coins;
        this.instruct = instruct;
    }

    public MyFgEvent(int instruct, UserInfo_Rs userInfo_rs) {
        this.instruct = instruct;
        this.userInfo_rs = userInfo_rs;
    }

    public int getPosition() {
        return position;
    }

    public long getGold_coins() {
        return gold_coins;
    }

    public UserInfo_Rs getUserInfo_rs() {
        return userInfo_rs;
    }

    public int getInstruct() {
        return instruct;
    }

}
