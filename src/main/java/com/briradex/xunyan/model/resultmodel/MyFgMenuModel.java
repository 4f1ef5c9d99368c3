/*
 * Pairs an int path with a menu label string. There is no no-arg constructor, so both values must
 * be supplied up front, and setters can replace either one later.
 */
package com.briradex.xunyan.model.resultmodel;

public class MyFgMenuModel {

    private int path;
    private String tvMenu;

    public MyFgMenuModel(int path, String tvMenu) {
        this.path = path;
        this.tvMenu = tvMenu;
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
}
