package com.briradex.xunyan.model.message;

import java.util.List;

/**
 * A page of gift/system notices.
 */
public class GiftNotifitionDataBean {
    private List<GiftNotifitionItem> list;

    public List<GiftNotifitionItem> getList() {
        return list;
    }

    public static class GiftNotifitionItem {
        private int message_id;
        private String title;
        private String message;
        private String logo;
        private String send_time;
        private boolean is_show_time;
        private int is_read;
        private String url_type;
        private String url;

        public int getMessage_id() {
            return message_id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getLogo() {
            return logo;
        }

        public String getSend_time() {
            return send_time;
        }

        public boolean isIs_show_time() {
            return is_show_time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getUrl_type() {
            return url_type;
        }

        public String getUrl() {
            return url;
        }
    }
}
