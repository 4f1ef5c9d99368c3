/*
 * Defines an event object that pairs an int instruction code with at most one payload. Each
 * constructor picks the payload: a search keyword, a list id, a GifSettingmodel, a PoiInfo or a
 * GifModel_Rs.ListBean. Fields that the chosen constructor does not set keep their defaults, which
 * are 0 for ints and null for objects. A receiver therefore has to read getInstruct first and then
 * call only the getter whose payload goes with that code.
 */
package com.briradex.xunyan.eventbus;

import com.baidu.mapapi.search.core.PoiInfo;
import com.briradex.xunyan.model.resultmodel.GifModel_Rs;

public class NearByPersonEvent {

    /**
     * Holds six gift values as given. The six-argument constructor copies them all at once. The
     * empty constructor leaves the three strings null and the three ints 0 until the setters run.
     * It is nested static, so it can be built without an outer event.
     */
    public static class GifSettingmodel{
        private  String  gift_dis;
        private  int  gift_class;
        private  int  gift_id;
        private  String  gift_sex;
        private  String  gift_age;
        private  String  gift_user;

        public GifSettingmodel() {
        }

        public GifSettingmodel(String gift_dis, int gift_class, int gift_id, String gift_sex, String gift_age, String gift_user) {
            this.gift_dis = gift_dis;
            this.gift_class = gift_class;
            this.gift_id = gift_id;
            this.gift_sex = gift_sex;
            this.gift_age = gift_age;
            this.gift_user = gift_user;
        }

        public String getGift_dis() {
            return gift_dis;
        }

        public void setGift_dis(String gift_dis) {
            this.gift_dis = gift_dis;
        }

        public int getGift_class() {
            return gift_class;
        }

        public void setGift_class(int gift_class) {
            this.gift_class = gift_class;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_sex() {
            return gift_sex;
        }

        public void setGift_sex(String gift_sex) {
            this.gift_sex = gift_sex;
        }

        public String getGift_age() {
            return gift_age;
        }

        public void setGift_age(String gift_age) {
            this.gift_age = gift_age;
        }

        public String getGift_user() {
            return gift_user;
        }

        public void setGift_user(String gift_user) {
            this.gift_user = gift_user;
        }
    }

        /**
         * Stays 0 unless the (int, int) constructor or setList_id sets it, so a stored 0 cannot be
         * told apart from a list id that was never set.
         */
        private  int list_id;
    private int instruct;
    private  String  searchKeywork;
    private NearByPersonEvent.GifSettingmodel   gifSettingmodel;

    private PoiInfo  poiInfo;

    private GifModel_Rs.ListBean  listBean;

    /**
     * Every constructor sets instruct plus at most one payload field. For example, new
     * NearByPersonEvent(5, "tea") leaves list_id at 0 and all other payloads null.
     */
    public NearByPersonEvent(int instruct, String searchKeywork) {
        this.instruct = instruct;
        this.searchKeywork = searchKeywork;
    }

    public NearByPersonEvent(int instruct) {
        this.instruct = instruct;
    }

    /**
     * For example, new NearByPersonEvent(5, 12) gives instruct 5 and list_id 12, and searchKeywork
     * stays null.
     */
    public NearByPersonEvent(int instruct, int list_id) {
        this.instruct = instruct;
        this.list_id = list_id;
    }

    public NearByPersonEvent(int instruct, GifSettingmodel gifSettingmodel) {
        this.instruct = instruct;
        this.gifSettingmodel = gifSettingmodel;
    }

    public NearByPersonEvent(int instruct, PoiInfo poiInfo) {
        this.instruct = instruct;
        this.poiInfo = poiInfo;
    }

    public NearByPersonEvent(int instruct, GifModel_Rs.ListBean listBean) {
        this.instruct = instruct;
        this.listBean = listBean;
    }

    public int getList_id() {
        return list_id;
    }

    public void setList_id(int list_id) {
        this.list_id = list_id;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public String getSearchKeywork() {
        return searchKeywork;
    }

    public void setSearchKeywork(String searchKeywork) {
        this.searchKeywork = searchKeywork;
    }

    public GifSettingmodel getGifSettingmodel() {
        return gifSettingmodel;
    }

    public void setGifSettingmodel(GifSettingmodel gifSettingmodel) {
        this.gifSettingmodel = gifSettingmodel;
    }

    /**
     * poiInfo and listBean have getters but no setters, so they can only be given through their
     * own constructors.
     */
    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public GifModel_Rs.ListBean getListBean() {
        return listBean;
    }
}
