package com.briradex.xunyan.customview.cut_out_pictures.bean;

import java.io.Serializable;

/**
 * A picked image.
 */
public class ImageItem implements Serializable {
    public String path;
}
