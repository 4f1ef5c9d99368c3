/*
 * Identifies chat records to delete by user id, a record type given both as a string and as an int
 * value, and a record id string. The constructor sets all four, and each has a getter and setter.
 */
package com.briradex.xunyan.model.requestmodel;

public class DeleteChatRecordRq extends BaseObjectModel {

    private int uid;
    private String record_type;
    /**
     * Int paired with record_type; this class does not check that the two agree.
     */
    private int record_type_value;
    private String record_id;

    /**
     * The only constructor, so every instance needs all four values.
     */
    public DeleteChatRecordRq(int uid, String record_type, int record_type_value, String record_id) {
        this.uid = uid;
        this.record_type = record_type;
        this.record_type_value = record_type_value;
        this.record_id = record_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public int getRecord_type_value() {
        return record_type_value;
    }

    public void setRecord_type_value(int record_type_value) {
        this.record_type_value = record_type_value;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
