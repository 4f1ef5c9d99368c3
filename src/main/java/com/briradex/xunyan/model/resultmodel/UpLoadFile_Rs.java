package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Uploaded pictures.
 */
public class UpLoadFile_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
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
