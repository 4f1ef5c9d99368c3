package com.briradex.xunyan.chat.model;

import java.io.Serializable;

/**
 * Picture message content.
 */
public class ChatImgModel {

    /**
     * One picture: the uploaded url + path/thumb_path, or local_path before upload.
     */
    public static class ListBean implements Serializable {
        private String url;
        private String path;
        private String thumb_path;
        private double from_id;
        private String save_type;
        private double img_id;
        private double size;
        private double width;
        private double height;
        private String local_path;

        public ListBean(String url, String path, String thumb_path, double from_id, String save_type, double img_id, double size, double width, double height, String local_path) {
            this.url = url;
            this.path = path;
            this.thumb_path = thumb_path;
            this.from_id = from_id;
            this.save_type = save_type;
            this.img_id = img_id;
            this.size = size;
            this.width = width;
            this.height = height;
            this.local_path = local_path;
        }

        public String getUrl() {
            return url;
        }

        public String getThumb_path() {
            return thumb_path;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }

        public String getLocal_path() {
            return local_path;
        }
    }
}
