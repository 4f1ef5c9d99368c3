package com.briradex.xunyan.model.general;

/**
 * A profile photo as sent with the user data (image_id -2: just uploaded).
 */
public class Images_Rs {
    private String url;
    private String path;
    private String thumb_path;
    private int image_id;

    public Images_Rs(String url, String path, String thumb_path, int image_id) {
        this.url = url;
        this.path = path;
        this.thumb_path = thumb_path;
        this.image_id = image_id;
    }

    public String getThumb_path() {
        return thumb_path;
    }
}
