/*
 * String status values a gift can carry, from pending or not yet collected through expired,
 * rejected, returned, released and complete, each with its meaning noted beside it.
 */
package com.briradex.xunyan.enum_;

public class GiftType {
    /**
     *待领取
     */
    public static final String PENDING = "pending";
    /**
     *未领取
     */
    public static final String NOT_GET = "notget";
    /**
     *已过期
     */
    public static final String EXPIRED = "expired";
    /**
     *请发起者定夺
     */
    public static final String OVERDUE = "overdue";
    /**
     *被拒绝
     */
    public static final String REJECT = "reject";
    /**
     *已领取，待完成
     */
    public static final String RELEASED = "released";
    /**
     *已领取未完成返还
     */
    public static final String GET = "get";
    /**
     *返还礼物
     */
    public static final String RETURN = "return";
    /**
     *您赠送/您领取，等待领取的，或第一次赠与
     */
    public static final String WAIT_GET = "wait_get";
    /**
     *您已领取/你已领取，礼物已送达
     */
    public static final String COMPLETE = "complete";
}
