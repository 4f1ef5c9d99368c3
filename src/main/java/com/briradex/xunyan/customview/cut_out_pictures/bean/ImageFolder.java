/*
 * Serializable image folder: its name, path, cover image and contained images.
 */
package com.briradex.xunyan.customview.cut_out_pictures.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {

    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            // Two folders match when both path and name agree, ignoring case. An argument that is
            // not an ImageFolder falls back to identity equality.
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
