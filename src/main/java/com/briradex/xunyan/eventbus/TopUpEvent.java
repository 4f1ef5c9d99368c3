/*
 * Carries only an int instruction code, which is set by the constructor and can be changed later.
 */
package com.briradex.xunyan.eventbus;

public class TopUpEvent {




    private int  instruct;

    public TopUpEvent(int instruct) {
        this.instruct = instruct;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }
}
