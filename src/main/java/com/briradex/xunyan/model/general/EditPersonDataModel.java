package com.briradex.xunyan.model.general;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the settings-style lists; itemType picks its layout in EditPersonDataAdapter.
 */
public class EditPersonDataModel implements MultiItemEntity {
    private String tvLeft;
    private String tvRight;
    private int ivLeft;
    private int itemType;
    private int switchStatus;
    private boolean touch;
    private int isNewApp;
    private String account_type;

    public EditPersonDataModel() {
    }

    public EditPersonDataModel(String tvLeft, String tvRight, int itemType) {
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.itemType = itemType;
    }

    public EditPersonDataModel(String tvLeft, String tvRight, int itemType, String account_type) {
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.itemType = itemType;
        this.account_type = account_type;
    }

    public EditPersonDataModel(String tvLeft, int switchStatus, boolean touch, int itemType) {
        this.tvLeft = tvLeft;
        this.switchStatus = switchStatus;
        this.touch = touch;
        this.itemType = itemType;
    }

    public EditPersonDataModel(String tvLeft, int isNewApp, String tvRight, int itemType) {
        this.tvLeft = tvLeft;
        this.isNewApp = isNewApp;
        this.tvRight = tvRight;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTvLeft() {
        return tvLeft;
    }

    public void setTvLeft(String tvLeft) {
        this.tvLeft = tvLeft;
    }

    public String getTvRight() {
        return tvRight;
    }

    public void setTvRight(String tvRight) {
        this.tvRight = tvRight;
    }

    public int getIvLeft() {
        return ivLeft;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public boolean isTouch() {
        return touch;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public int getIsNewApp() {
        return isNewApp;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }
}
