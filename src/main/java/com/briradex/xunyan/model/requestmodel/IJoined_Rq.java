package com.briradex.xunyan.model.requestmodel;

/**
 * A page of a gift or ledger list; type ("gold", "silver") only for the ledgers.
 */
public class IJoined_Rq extends BaseObjectModel {
    private String type;
    private int page;
    private int num;

    public IJoined_Rq(int page, int num) {
        this.page = page;
        this.num = num;
    }

    public IJoined_Rq(String type, int page, int num) {
        this.type = type;
        this.page = page;
        this.num = num;
    }
}
