package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Uploaded feedback pictures.
 */
public class FeedbackSubmitImageModel_Rs {
    private List<ImagePathItem> list;

    public List<ImagePathItem> getList() {
        return list;
    }

    public static class ImagePathItem {
        private String url;
        private String path;
        private String thumb_path;

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        public String getThumb_path() {
            return thumb_path;
        }
    }
}
