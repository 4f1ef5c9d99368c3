/*
 * Holds one int command code that cannot change after construction, since there is no setter.
 */
package com.briradex.xunyan.eventbus;

/**
 *
 * @Description 更新b端帐号
 */

public class MyBTakeMoneyRecordFgEvent {
    private int instruct; //指令


        public MyBTakeMoneyRecordFgEvent(int instruct) {
            this.instruct = instruct;
        }



        public int getInstruct() {
            return instruct;
        }
}
