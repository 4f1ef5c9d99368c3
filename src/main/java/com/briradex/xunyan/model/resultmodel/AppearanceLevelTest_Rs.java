package com.briradex.xunyan.model.resultmodel;

import java.io.Serializable;

/**
 * Face score of a photo.
 */
public class AppearanceLevelTest_Rs implements Serializable {
    private double beauty;
    private String comment;

    public double getBeauty() {
        return beauty;
    }

    public String getComment() {
        return comment;
    }
}
