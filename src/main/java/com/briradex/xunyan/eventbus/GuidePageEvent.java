/*
 * Holds only an int command code, set when built and changeable with setInstruct; no constants for
 * its values are defined here.
 */
package com.briradex.xunyan.eventbus;

public class GuidePageEvent {
    private int instruct; //指令

        public GuidePageEvent(int instruct) {
            this.instruct = instruct;
        }



        public int getInstruct() {
            return instruct;
        }

        public void setInstruct(int instruct) {
            this.instruct = instruct;
        }
}
