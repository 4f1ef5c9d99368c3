/*
 * Holds a single int command code, set at construction and replaceable through its setter.
 */
package com.briradex.xunyan.eventbus;

public class FindPersonEvent {
    private int instruct;

    public FindPersonEvent(int instruct) {
        this.instruct = instruct;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }
}
