/*
 * Holds a menu entry made of an int path, a label and a hint, plus an item type. MultiItemEntity,
 * from the BaseRecyclerViewAdapterHelper library, lets a multi-type adapter pick a layout for each
 * entry by that type.
 */
package com.briradex.xunyan.model.resultmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyFgMenuModel2 implements MultiItemEntity {

    private int path;
    private String tvMenu;
    private String hint;

    //用于recycleview分组
    private int itemType;
    //默认为type1
    public static final int TYPE_1=0;

    /**
     * itemType is fixed here because it has no setter, so moving an entry to another group means
     * building a new instance.
     */
    public MyFgMenuModel2(int path, String tvMenu,String hint,int itemType) {
        this.path = path;
        this.tvMenu = tvMenu;
        this.hint = hint;
        this.itemType = itemType;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public String getTvMenu() {
        return tvMenu;
    }

    public void setTvMenu(String tvMenu) {
        this.tvMenu = tvMenu;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Returns the constructor's value unchanged, so entries built with TYPE_1 report 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
