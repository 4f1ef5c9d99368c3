package com.briradex.xunyan.model.general;

import java.io.Serializable;

/**
 * A picture of the picker grid. path is a file path, or a drawable id for the add-picture tile.
 */
public class ImageModel implements Serializable {
    private Object path;
    private Object thumbnailPath;
    private boolean check;

    public ImageModel(Object path, Object thumbnailPath, boolean check) {
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.check = check;
    }

    public Object getPath() {
        return path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
