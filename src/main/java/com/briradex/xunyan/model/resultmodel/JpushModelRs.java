/*
 * Holds a record payload together with an outer type and url value as a serializable bean. The
 * outer class carries one RecordDataBean plus two scalar fields. The nested bean carries sender
 * and receiver names and logos, several ids, three int flags and two forms of a send time. Every
 * member is a plain field whose setter stores the value unchanged and whose getter returns it,
 * with no validation or derived state. Both classes implement Serializable, so an instance can be
 * written and restored as one object graph.
 */
package com.briradex.xunyan.model.resultmodel;

import java.io.Serializable;

public class JpushModelRs implements Serializable {

    /**
     * RecordDataBean implements Serializable, so Java-serializing this object also works when
     * record_data is non-null.
     */
    private RecordDataBean record_data;
    /**
     * This outer type is a separate field from RecordDataBean.type, so setting one leaves the
     * other untouched.
     */
    private String type;
    /**
     * Held as an int, so it reads 0 when never set and can never hold null.
     */
    private int url;

    public RecordDataBean getRecord_data() {
        return record_data;
    }

    public void setRecord_data(RecordDataBean record_data) {
        this.record_data = record_data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    /**
     * Static nested class, so it can be created without an outer JpushModelRs instance and keeps
     * no reference to one. String fields stay null and numeric fields stay 0 until their setters
     * are called.
     */
    public static class RecordDataBean implements Serializable {

        private String content;
        private String friend_level_icon;
        private String fromLogo;
        private String fromName;
        private int from_id;
        /**
         * is_friend, is_private and is_read are ints rather than booleans, and the class limits
         * none of their values, so callers decide how each number is read.
         */
        private int is_friend;
        private int is_private;
        private int is_read;
        /**
         * msg_id is a String while record_id is an int, so the two cannot be compared without a
         * conversion.
         */
        private String msg_id;
        private int record_id;
        /**
         * The send time is held twice, as the String send_time and the long send_time_int. The two
         * setters are independent and nothing keeps the values in agreement, so a caller that
         * reads both must set both.
         */
        private String send_time;
        /**
         * A long rather than an int, so values past 2,147,483,647 fit without overflow.
         */
        private long send_time_int;
        private int table_no;
        private String toLogo;
        private String toName;
        private int to_gid;
        private int to_id;
        private String type;
        private int uid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFriend_level_icon() {
            return friend_level_icon;
        }

        public void setFriend_level_icon(String friend_level_icon) {
            this.friend_level_icon = friend_level_icon;
        }

        public String getFromLogo() {
            return fromLogo;
        }

        public void setFromLogo(String fromLogo) {
            this.fromLogo = fromLogo;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public int getFrom_id() {
            return from_id;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public int getIs_private() {
            return is_private;
        }

        public void setIs_private(int is_private) {
            this.is_private = is_private;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public long getSend_time_int() {
            return send_time_int;
        }

        public void setSend_time_int(long send_time_int) {
            this.send_time_int = send_time_int;
        }

        public int getTable_no() {
            return table_no;
        }

        public void setTable_no(int table_no) {
            this.table_no = table_no;
        }

        public String getToLogo() {
            return toLogo;
        }

        public void setToLogo(String toLogo) {
            this.toLogo = toLogo;
        }

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public int getTo_gid() {
            return to_gid;
        }

        public void setTo_gid(int to_gid) {
            this.to_gid = to_gid;
        }

        public int getTo_id() {
            return to_id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
