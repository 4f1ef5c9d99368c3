/*
 * Holds a cover image's url, path and thumbnail path, plus an image id and an image string, each
 * with a getter and setter. The two constructors differ only in image_id: the five-argument one
 * sets it, and the four-argument one keeps the field initializer's -1.
 */
package com.briradex.xunyan.model.requestmodel;

public class FaceCoverRq extends BaseObjectModel {

    private String cover_url;
    private String cover_path;
    private String cover_thumb_path;
    /**
     * Starts at -1 rather than 0, and the four-argument constructor keeps that value, so an id
     * that was never given reads -1.
     */
    private int image_id = -1;
    private String image;


    /**
     * The field initializer runs first, then image_id is overwritten with the argument.
     */
    public FaceCoverRq(String cover_url, String cover_path, String cover_thumb_path, int image_id, String image) {
        this.cover_url = cover_url;
        this.cover_path = cover_path;
        this.cover_thumb_path = cover_thumb_path;
        this.image_id = image_id;
        this.image = image;
    }

    /**
     * Omits image_id, so new FaceCoverRq(u, p, t, img).getImage_id() returns -1.
     */
    public FaceCoverRq(String cover_url, String cover_path, String cover_thumb_path, String image) {
        this.cover_url = cover_url;
        this.cover_path = cover_path;
        this.cover_thumb_path = cover_thumb_path;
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

}
