package com.briradex.xunyan.model.general;

/**
 * A tile of a photo grid: id -1 with path "-1" is the add/camera tile; poi is the position the
 * photo was picked at; img_id is the server id of an uploaded photo.
 */
public class ChoosePhotoModel {
    private int id;
    private int poi;
    private boolean checked;
    private boolean showDel;
    private String path;
    private String thumb_path;
    private int img_id;
    private String tag;
    private int cover;

    public ChoosePhotoModel(int id, int poi, boolean checked, boolean showDel, String path) {
        this.id = id;
        this.poi = poi;
        this.checked = checked;
        this.showDel = showDel;
        this.path = path;
    }

    public ChoosePhotoModel(int id, int poi, boolean checked, boolean showDel, String thumb_path, int img_id, String path, String tag, int cover) {
        this.id = id;
        this.poi = poi;
        this.checked = checked;
        this.showDel = showDel;
        this.thumb_path = thumb_path;
        this.img_id = img_id;
        this.path = path;
        this.tag = tag;
        this.cover = cover;
    }

    /**
     * Non-zero for the cover photo.
     */
    public int isCover() {
        return cover;
    }

    public int getPoi() {
        return poi;
    }

    public void setPoi(int poi) {
        this.poi = poi;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
