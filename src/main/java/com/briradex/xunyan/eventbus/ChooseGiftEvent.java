/*
 * Carries an int command code, usually one of the constants below, with the gift-picking data that
 * code needs. That data can be a page position, a checked item position, a cached GifListModel,
 * the server gift list, one gift entry or a ChooseGiftModel. Each constructor fills instruct and
 * its own fields only, leaving the rest 0 or null. Only basePagerPoi has a setter; everything else
 * stays as built.
 */
package com.briradex.xunyan.eventbus;

import com.briradex.xunyan.model.general.ChooseGiftModel;
import com.briradex.xunyan.model.resultmodel.GifListModel;
import com.briradex.xunyan.model.resultmodel.GiftGoodsList_Rs;

/**
 * @Description 选择礼物
 */

public class ChooseGiftEvent {
    /**
     * The codes 0 to 9 are distinct, but nothing checks that instruct is one of them, so any int
     * is accepted.
     */
    public static final int CHECK_ITEM = 0;  //选中礼物
    public static final int CHECK_FINISH = 1; //完成选中任务
    public static final int CLEAR_CHECKED_MAP = 2; //清除被启用的map
    public static final int GET_GIFTS_SUCCEED = 3; //请求礼物成功
    public static final int UP_LOAD_FILE_SUCCEED = 4;
    public static final int SEND_GIFT_SUCCEED = 5; //送出礼物成功
    public static final int UP_DATE_PRICE_COUNT = 6; //修改分数
    public static final int NOMORE_A = 7;
    public static final int CHECK_DEFAULT = 8; //选中默认 的
    public static final int REFRESH_PAGE_CODE = 9;

 private GiftGoodsList_Rs giftGoodsList_rs;
 private ChooseGiftModel chooseGiftModel;
 private int instruct; //指令
 /**
  * Set by the (int, int) and (int, int, int) constructors; otherwise 0.
  */
 private int fragmenPoi;  //fragment_position //当前fragment
 /**
  * Set only by the constructors whose second argument is an int followed by a GifListModel or a
  * gift entry; otherwise 0.
  */
 private int checkItemPoi;  //选中应该所在位置
 private GifListModel model;  //缓存数据变化
 private int basePagerPoi; //底层适配器的fragment_position
 private GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean giftListBean;

    public int getBasePagerPoi() {
        return basePagerPoi;
    }

    public void setBasePagerPoi(int basePagerPoi) {
        this.basePagerPoi = basePagerPoi;
    }

 public ChooseGiftEvent(int instruct) {
        this.instruct = instruct;
    }
    public ChooseGiftEvent(int instruct, int checkItemPoi, GifListModel model) {
        this.instruct = instruct;
        this.checkItemPoi = checkItemPoi;
        this.model = model;
    }

    /**
     * Two int arguments fill fragmenPoi, while three fill basePagerPoi from the second and
     * fragmenPoi from the third. For example, new ChooseGiftEvent(9, 2) gives fragmenPoi 2 and
     * basePagerPoi 0.
     */
    public ChooseGiftEvent(int instruct, int fragmenPoi) {
        this.instruct = instruct;
        this.fragmenPoi = fragmenPoi;
    }

    /**
     * A bare null second argument does not compile here, since the GifListModel, GiftGoodsList_Rs,
     * gift entry and ChooseGiftModel overloads all match.
     */
    public ChooseGiftEvent(int instruct, GifListModel model) {
        this.instruct = instruct;
        this.model = model;
    }

    public ChooseGiftEvent(int instruct, GiftGoodsList_Rs giftGoodsList_rs) {
        this.instruct = instruct;
        this.giftGoodsList_rs = giftGoodsList_rs;
    }

    public ChooseGiftEvent(int instruct, GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean giftListBean) {
        this.instruct = instruct;
        this.giftListBean = giftListBean;
    }

    public ChooseGiftEvent(int instruct, int checkItemPoi,
            GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean giftListBean) {
        this.instruct = instruct;
        this.checkItemPoi = checkItemPoi;
        this.giftListBean = giftListBean;
    }

    public ChooseGiftEvent(int instruct, int basePagerPoi, int fragment_position) {
        this.instruct = instruct;
        this.basePagerPoi = basePagerPoi;
        this.fragmenPoi = fragment_position;
    }

    public ChooseGiftEvent(int instruct, ChooseGiftModel chooseGiftModel) {
        this.instruct = instruct;
        this.chooseGiftModel = chooseGiftModel;
    }
    public int getInstruct() {
        return instruct;
    }

    public int getFragmenPoi() {
        return fragmenPoi;
    }

    public int getCheckItemPoi() {
        return checkItemPoi;
    }

    public GifListModel getModel() {
        return model;
    }

    public GiftGoodsList_Rs getGiftGoodsList_rs() {
        return giftGoodsList_rs;
    }

    public ChooseGiftModel getChooseGiftModel() {
        return chooseGiftModel;
    }

    public GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean getGiftListBean() {
        return giftListBean;
    }
}
