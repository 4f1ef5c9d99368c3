/*
 * Stores one chat message as a Realm row and also lets it travel between Android components as a
 * Parcelable or Serializable object, while its item type tells a BaseRecyclerViewAdapterHelper
 * multi-type list which row layout to use. writeToParcel and the Parcel constructor copy the same
 * twenty-three fields in one fixed order, so the two must always change together. The int
 * constants name the item type values, and the remaining fields carry sender, receiver, content
 * and delivery state.
 */
package com.briradex.xunyan.db.realm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.realm.RealmObject;

import java.io.Serializable;

public class ChatMessageEntity extends RealmObject implements MultiItemEntity, Serializable, Parcelable
{

    /**
     * 0 文本左1 文本右 2 语音左3 语音右 4 图片左5 图片右6 文件左7 文件右8  位置左 9 位置右 10 视频左 11 视频右 12 礼物左 13 礼物右
     */
    public static final int TEXT_LEFT = 0;
    public static final int TEXT_RIGHT = 1;
    public static final int VOICE_LEFT = 2;
    public static final int VOICE_RIGHT = 3;
    public static final int IMG_LEFT = 4;
    public static final int IMG_RIGHT = 5;
    public static final int FILE_LEFT = 6;
    public static final int FILE_RIGHT = 7;
    public static final int LOCATION_LEFT = 8;
    public static final int LOCATION_RIGHT = 9;
    public static final int VIDEO_LEFT = 10;
    public static final int VIDEO_RIGHT = 11;
    public static final int GIFT_LEFT = 12;
    public static final int GIFT_RIGHT = 13;
    /**
     * From 0 to 13 each even value is a left variant and the next odd value its right one; the
     * three constants from 14 on stand outside that pairing.
     */
    public static final int HINT = 14;
    public static final int SAY_HELLO = 15;
    public static final int GIFT_RECEIVE = 16;

    /**
     * setItemtype stores any int unchanged, and getItemType hands it to the multi-type adapter.
     */
    private int itemtype;
    private String fromLogo;//头像
    private String fromName;//昵称
    private int from_id;
    private String toLogo;
    private String toName;
    private int to_id;
    private int to_gid;
    private int is_read;//是否已读
    private String content;//消息
    private String type;// 消息类型
    private String send_time;//发送时间
    private int uid;
    private String msg_id;
    private int record_id;
    private int table_no;
    private int is_private;//是否阅后即焚
    private String coins;//消耗金币
    private long send_time_int;//时间戳
    private int send_states;//消息状态 , 局部变量
   private String friend_sex_icon;//类似grey icon-male
    private String friend_sex_name;// 类似 灰色 male
    private String friend_auth_icon;//认证图标地址

    public String getFriend_auth_icon() {
        return friend_auth_icon;
    }

    public void setFriend_auth_icon(String friend_auth_icon) {
        this.friend_auth_icon = friend_auth_icon;
    }

    public String getFriend_sex_icon() {
        return friend_sex_icon;
    }

    public void setFriend_sex_icon(String friend_sex_icon) {
        this.friend_sex_icon = friend_sex_icon;
    }

    public String getFriend_sex_name() {
        return friend_sex_name;
    }

    public void setFriend_sex_name(String friend_sex_name) {
        this.friend_sex_name = friend_sex_name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so any reordering or type mismatch shifts every later value. For example, itemtype is
     * the twentieth value, read right after send_states and before friend_sex_icon.
     */
    protected ChatMessageEntity(Parcel in) {
        fromLogo = in.readString();
        fromName = in.readString();
        from_id = in.readInt();
        toLogo = in.readString();
        toName = in.readString();
        to_id = in.readInt();
        to_gid = in.readInt();
        is_read = in.readInt();
        content = in.readString();
        type = in.readString();
        send_time = in.readString();
        uid = in.readInt();
        msg_id = in.readString();
        record_id = in.readInt();
        table_no = in.readInt();
        is_private = in.readInt();
        coins = in.readString();
        // readLong must pair with writeLong for send_time_int; reading it as an int would misalign
        // every field after it.
        send_time_int = in.readLong();
        send_states = in.readInt();
        itemtype = in.readInt();
        friend_sex_icon = in.readString();
        friend_sex_name = in.readString();
        friend_auth_icon = in.readString();
    }

    /**
     * The Parcelable contract looks up this static CREATOR to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<ChatMessageEntity> CREATOR = new Creator<ChatMessageEntity>() {
        @Override
        public ChatMessageEntity createFromParcel(Parcel in) {
            return new ChatMessageEntity(in);
        }

        @Override
        public ChatMessageEntity[] newArray(int size) {
            return new ChatMessageEntity[size];
        }
    };

    /**
     * Realm needs a public no-argument constructor; every field starts at zero or null.
     */
    public ChatMessageEntity() {
    }

    public long getSend_time_int() {
        return send_time_int;
    }

    public void setSend_time_int(long send_time_int) {
        this.send_time_int = send_time_int;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public int getTable_no() {
        return table_no;
    }

    public void setTable_no(int table_no) {
        this.table_no = table_no;
    }

    public int getSend_states() {
        return send_states;
    }

    public void setSend_states(int send_states) {
        this.send_states = send_states;
    }




    /**
     * The setter spells its name with a lower-case t, while the getter below is getItemType, which
     * implements MultiItemEntity.
     */
    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
    /**
     * MultiItemEntity asks each item for its view type through this method; the result is whatever
     * setItemtype or the Parcel constructor last stored, or 0 (TEXT_LEFT) by default.
     */
    @Override
    public int getItemType() {
        return itemtype;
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

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public int getTo_gid() {
        return to_gid;
    }

    public void setTo_gid(int to_gid) {
        this.to_gid = to_gid;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    /**
     * Returns 0 because none of the written values are file descriptors, the only case this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-three fields in a fixed order that the Parcel constructor reads back, and
     * the flags are not used. Strings may be null, since writeString accepts null and readString
     * returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromLogo);
        dest.writeString(fromName);
        dest.writeInt(from_id);
        dest.writeString(toLogo);
        dest.writeString(toName);
        dest.writeInt(to_id);
        dest.writeInt(to_gid);
        dest.writeInt(is_read);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(send_time);
        dest.writeInt(uid);
        dest.writeString(msg_id);
        dest.writeInt(record_id);
        dest.writeInt(table_no);
        dest.writeInt(is_private);
        dest.writeString(coins);
        // The only long in the sequence, kept as writeLong so the constructor's readLong stays
        // aligned.
        dest.writeLong(send_time_int);
        dest.writeInt(send_states);
        // itemtype goes after send_states so the list view type survives the round trip; a new
        // field belongs at the end of both methods together.
        dest.writeInt(itemtype);
        dest.writeString(friend_sex_icon);
        dest.writeString(friend_sex_name);
        dest.writeString(friend_auth_icon);
    }
}
