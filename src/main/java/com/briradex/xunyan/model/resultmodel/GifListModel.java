/*
 * Describes one gift entry in a list, with a name, an image URL, a price and a separate int image
 * field.
 */
package com.briradex.xunyan.model.resultmodel;

public class GifListModel {
    private String gifName;
    private String gifImgUrl;
    /**
     * The constructor does not set this, so it reads 0 until setGifImg is called.
     */
    private int gifImg;
    private int gifPrice;

    /**
     * Takes the URL form of the image only, so an entry built here has gifImgUrl set and gifImg
     * still 0.
     */
    public GifListModel(String gifName, String gifImgUrl, int gifPrice) {
        this.gifName = gifName;
        this.gifImgUrl = gifImgUrl;
        this.gifPrice = gifPrice;
    }

    public String getGifName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    public String getGifImgUrl() {
        return gifImgUrl;
    }

    public void setGifImgUrl(String gifImgUrl) {
        this.gifImgUrl = gifImgUrl;
    }

    public int getGifPrice() {
        return gifPrice;
    }

    public void setGifPrice(int gifPrice) {
        this.gifPrice = gifPrice;
    }

    public int getGifImg() {
        return gifImg;
    }

    public void setGifImg(int gifImg) {
        this.gifImg = gifImg;
    }
}
