/*
 * Has the same five fields as FaceCoverRq, but image_id has no initializer and so starts at 0. It
 * adds a no-argument constructor and a toString that lists every field.
 */
package com.briradex.xunyan.model.requestmodel;

public class FaceCover_Rq extends BaseObjectModel {

    private String cover_url;
    private String cover_path;
    private String cover_thumb_path;
    private int image_id;
    private String image;

    /**
     * Leaves the strings null and image_id 0 until the setters fill them.
     */
    public FaceCover_Rq() {
    }

    public FaceCover_Rq(String cover_url, String cover_path, String cover_thumb_path, int image_id, String image) {
        this.cover_url = cover_url;
        this.cover_path = cover_path;
        this.cover_thumb_path = cover_thumb_path;
        this.image_id = image_id;
        this.image = image;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getCover_thumb_path() {
        return cover_thumb_path;
    }

    public void setCover_thumb_path(String cover_thumb_path) {
        this.cover_thumb_path = cover_thumb_path;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Quotes each field, the int image_id included, so image_id 5 prints as image_id='5'; null
     * strings print as cover_url='null'.
     */
    @Override
    public String toString() {
        return "FaceCover_Rq{" +
                "cover_url='" + cover_url + '\'' +
                ", cover_path='" + cover_path + '\'' +
                ", cover_thumb_path='" + cover_thumb_path + '\'' +
                ", image_id='" + image_id + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
