package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Gifts I released.
 */
public class Isend_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int list_id;
        private Object message;
        private String image;
        private int quantity;
        private long created_at;
        private String status;
        private int get_num;

        public int getList_id() {
            return list_id;
        }

        public Object getMessage() {
            return message;
        }

        public String getImage() {
            return image;
        }

        public int getQuantity() {
            return quantity;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getStatus() {
            return status;
        }

        public int getGet_num() {
            return get_num;
        }
    }
}
