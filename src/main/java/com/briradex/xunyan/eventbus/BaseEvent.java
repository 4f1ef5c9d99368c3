/*
 * Carries an int command code and an optional name. Only the four-argument constructor sets a
 * position and a TakeMoneyByB_Rs result. The name and code can be changed later through setters,
 * but the position and result stay as built.
 */
package com.briradex.xunyan.eventbus;

import com.briradex.xunyan.model.resultmodel.TakeMoneyByB_Rs;

/**
 * Description 底层带有小红点的父类bus
 */

public class BaseEvent {

    private String name;
    private int instruct; //指令
    private int curentPoi;
    private TakeMoneyByB_Rs takeMoneyByB_rs;

    public BaseEvent(int instruct) {
        this.instruct = instruct;
    }
    public BaseEvent(String name, int instruct) {
        this.name = name;
        this.instruct = instruct;
    }
    public BaseEvent(String name, int instruct, int curentPoi, TakeMoneyByB_Rs takeMoneyByB_rs) {
        this.name = name;
        this.instruct = instruct;
        this.curentPoi = curentPoi;
        this.takeMoneyByB_rs = takeMoneyByB_rs;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public TakeMoneyByB_Rs getTakeMoneyByB_rs() {
        return takeMoneyByB_rs;
    }

    /**
     * Returns 0 unless the four-argument constructor supplied a position.
     */
    public int getCurentPoi() {
        return curentPoi;
    }
}
