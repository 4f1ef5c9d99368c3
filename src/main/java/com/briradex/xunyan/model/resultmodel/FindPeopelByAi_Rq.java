package com.briradex.xunyan.model.resultmodel;

import com.briradex.xunyan.model.requestmodel.BaseObjectModel;

/**
 * Find users looking like the face in the image (url).
 */
public class FindPeopelByAi_Rq extends BaseObjectModel {
    private String image;

    public FindPeopelByAi_Rq(String image) {
        this.image = image;
    }
}
