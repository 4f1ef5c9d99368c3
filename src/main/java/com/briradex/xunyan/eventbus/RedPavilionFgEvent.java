/*
 * Carries an int instruction together with a search keyword. The only constructor sets both, and
 * setters can replace either later. Nothing here checks the keyword, so null or empty text passes
 * through.
 */
package com.briradex.xunyan.eventbus;

public class RedPavilionFgEvent {


    private int instruct;
    private  String  searchKeywork;

    public RedPavilionFgEvent(int instruct, String searchKeywork) {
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
