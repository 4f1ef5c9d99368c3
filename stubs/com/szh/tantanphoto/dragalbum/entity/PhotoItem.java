// Stand-in for tantanphoto's PhotoItem (a library copy that is missing): one slot of the photo grid.
package com.szh.tantanphoto.dragalbum.entity;

public class PhotoItem {
    public Integer image_id;
    public String url;
    public String path;
    public String thumb_path;
    // 0 = photo, 1 = "add" placeholder, 2 = empty slot
    private int placeType;

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    /** The image address: url + path, or path alone when there is no url; null for an empty slot. */
    public String getShowUrl() {
        if (url == null && path == null) {
            return null;
        }
        return (url == null ? "" : url) + (path == null ? "" : path);
    }
}
