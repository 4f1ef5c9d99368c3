/*
 * Wraps one int command code that can be read and replaced; no other data goes with it.
 */
package com.briradex.xunyan.eventbus;

public class FaceCoverEvent {
    private int instruct;

    public FaceCoverEvent(int instruct) {
        this.instruct = instruct;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }
}
