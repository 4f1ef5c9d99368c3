/*
 * Carries an int command code with a search keyword; both are set at construction and both can be
 * replaced through setters. The keyword is kept exactly as given, including null or empty.
 */
package com.briradex.xunyan.eventbus;

public class FindFgEvent {
    private int instruct;
    private String searchKeywork;

    public FindFgEvent(int instruct, String searchKeywork) {
        this.instruct = instruct;
        this.searchKeywork = searchKeywork;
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
}
