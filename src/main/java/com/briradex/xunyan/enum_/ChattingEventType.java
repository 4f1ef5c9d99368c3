/*
 * Chat photo events with int codes 0 and 1, read via getType.
 */
package com.briradex.xunyan.enum_;

public enum ChattingEventType {
    CHOOSE_PHOTO(0), CAMARA_PHOTO(1);

    private int type;

    ChattingEventType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
