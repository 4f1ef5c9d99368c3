/*
 * Holds one earnings entry, made of a gift name, two int counts and a creation-time string, all
 * supplied by the constructor.
 */
package com.briradex.xunyan.model.resultmodel;

public class EarningDetail_Rs {
    private String giftName;
    private int tvGoldDoug;
    private int tvGiftCount;
    private String tvCreateTime;

    /**
     * The two ints are adjacent, so swapping tvGoldDoug and tvGiftCount at a call site still
     * compiles and silently shows the wrong numbers.
     */
    public EarningDetail_Rs(String giftName, int tvGoldDoug, int tvGiftCount, String tvCreateTime) {
        this.giftName = giftName;
        this.tvGoldDoug = tvGoldDoug;
        this.tvGiftCount = tvGiftCount;
        this.tvCreateTime = tvCreateTime;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getTvGoldDoug() {
        return tvGoldDoug;
    }

    public void setTvGoldDoug(int tvGoldDoug) {
        this.tvGoldDoug = tvGoldDoug;
    }

    public int getTvGiftCount() {
        return tvGiftCount;
    }

    public void setTvGiftCount(int tvGiftCount) {
        this.tvGiftCount = tvGiftCount;
    }

    public String getTvCreateTime() {
        return tvCreateTime;
    }

    public void setTvCreateTime(String tvCreateTime) {
        this.tvCreateTime = tvCreateTime;
    }
}
