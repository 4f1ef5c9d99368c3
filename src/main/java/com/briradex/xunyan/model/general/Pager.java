package com.briradex.xunyan.model.general;

/**
 * Paging state of a list answer.
 */
public class Pager {
    private int page;

    public int getPage() {
        return page;
    }
}
