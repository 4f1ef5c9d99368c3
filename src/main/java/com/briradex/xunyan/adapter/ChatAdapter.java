/*
 * Binds the messages of one chat conversation to list rows, one layout per message kind, with
 * received kinds on the left and sent kinds on the right. convert dispatches on the item type to
 * per-kind binders, which parse the message's JSON content with Gson, size the bubbles, show send
 * state or upload progress and wire click handlers. A long-press prompt is attached per row, and
 * its menu taps are forwarded to the listener given through setOnPopItemListener. Several fields
 * hold state across binds and clicks. viewClassMap lets updateProgress reach the progress views of
 * a media row by message id. isShowVideoCardMap records which video cards are ready. The
 * playingVoice fields allow one voice clip to play at a time. clearData tears all of this down and
 * must come last, since later binds read data and mActivity.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.GiftDetailActivity;
import com.briradex.xunyan.activity.MyGiftDetailActivity;
import com.briradex.xunyan.chat.model.ChatFileModel;
import com.briradex.xunyan.chat.model.ChatGiftModel;
import com.briradex.xunyan.chat.model.ChatGiftMsgModel;
import com.briradex.xunyan.chat.model.ChatImgModel;
import com.briradex.xunyan.chat.model.ChatLocationModel;
import com.briradex.xunyan.chat.model.ChatVideoModel;
import com.briradex.xunyan.chat.model.ChatVoiceModel;
import com.briradex.xunyan.customview.MessageDeleteView.ChatPromptViewManager;
import com.briradex.xunyan.customview.MessageDeleteView.PromptViewHelper;
import com.briradex.xunyan.customview.MessageDeleteView.ViewLocation;
import com.briradex.xunyan.customview.face.SmileyParser;
import com.briradex.xunyan.customview.showImgUtil.JBrowseImgActivity;
import com.briradex.xunyan.customview.showImgUtil.JMatrixUtil;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.model.resultmodel.GiftContentRs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.FileUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.HttpDownloader;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.MediaPlayerHelper;
import com.briradex.xunyan.utils.SpannableUtil;
import com.briradex.xunyan.utils.TimeUtils;
import com.briradex.xunyan.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-type adapter whose item type comes from ChatMessageEntity.getItemType and selects one of
 * the layouts registered in the constructor.
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessageEntity, BaseViewHolder> {

    /**
     * Maps a message id to the progress text and overlay of the image or video row last bound for
     * it. setFileSendRe fills it and updateProgress reads it; clearData empties it and sets it to
     * null.
     */
    Map<String,ViewClass> viewClassMap;

    private final SmileyParser smileyParser;
    private Activity mActivity;
    private FragmentManager supportFragmentManager;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private final Gson gson;
    /**
     * Image model most recently parsed by setPhotoPath. initImgMsgCommentData reads it right after
     * that call, and the loop in goImgDetail overwrites it for every image message.
     */
    private ChatImgModel.ListBean listBean;
    private Object object = null;
    /**
     * Icon of the voice row now playing, or null when nothing plays; read and reset by voiceClick
     * and by the completion callback in playVoiceMp.
     */
    private ImageView playingVoiceView = null;
    /**
     * Animation running on playingVoiceView; it is stopped and cleared when playback is paused,
     * replaced or finished.
     */
    private AnimationDrawable palyingDrawable = null;
    /**
     * Layout position of the voice row now playing; -1 means none, and voiceClick compares it with
     * the tapped position to choose pause or play.
     */
    private int playingVoicePoi = -1;
    /**
     * Message id to true once a video's display size is known; changeVideoCardVisible only acts on
     * ids present here.
     */
    private Map<String, Boolean> isShowVideoCardMap = null;
    /**
     * One list reused for every image tap: goImgDetail clears it, refills it with the paths of all
     * image messages and hands it to the image browser.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Id of the other party in this chat; initGiftData compares a gift's sender with it to pick
     * the rejected label.
     */
    private final int toid;
    private boolean isFriend = true;

    /**
     * Same list given to the superclass; getShowTime and goImgDetail index it by layout position,
     * so its order must match the rows.
     */
    List<ChatMessageEntity> data;

    /**
     * Registers the layout for each item type: for 0 to 13, even numbers are received and odd
     * numbers are sent variants. Type 14 is a hint line and type 16 a gift notification. isFriend
     * only decides which received-gift layout type 12 uses.
     */
    public ChatAdapter(Activity activity, List<ChatMessageEntity> data, FragmentManager fragmentManager, int toId,boolean isFriend) {
        super(data);
        this.mActivity = activity;
        this.data = data;
        this.isFriend = isFriend;
        this.supportFragmentManager = fragmentManager;
        smileyParser = SmileyParser.getInstance();
        addItemType(0, R.layout.item_chatting_text_left);
        addItemType(1, R.layout.item_chatting_text_right);
        addItemType(2, R.layout.item_chatting_voice_left);
        addItemType(3, R.layout.item_chatting_voice_right);
        addItemType(4, R.layout.item_chatting_img_left);
        addItemType(5, R.layout.item_chatting_img_right);
        addItemType(6, R.layout.item_chatting_file_left);
        addItemType(7, R.layout.item_chatting_file_right);
        addItemType(8, R.layout.item_chatting_location_left);
        addItemType(9, R.layout.item_chatting_location_right);
        addItemType(10, R.layout.item_chatting_video_left);
        addItemType(11, R.layout.item_chatting_video_right);
        if (isFriend){
            addItemType(12, R.layout.item_chatting_gift_left_friend);
        }else {
            addItemType(12, R.layout.item_chatting_gift_left);
        }
        addItemType(13, R.layout.item_chatting_gift_right);
        addItemType(14, R.layout.item_chatting_hint);
        addItemType(16, R.layout.item_chat_gift_notification);
        gson = new GsonBuilder().disableHtmlEscaping().create();
        toid = toId;
        viewClassMap = new HashMap<>();
        isShowVideoCardMap = new HashMap<>();
    }

    /**
     * Binds one row: each case first runs initCommentData for time, avatar and clicks, then the
     * binder for its kind, and for sent kinds also initSendStatus. Received kinds open the
     * long-press prompt at its default location, while sent kinds open it at TOP_RIGHT. File,
     * location and gift rows get no prompt view.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMessageEntity item) {
        int adapterPosition = helper.getAdapterPosition();
        // A fresh prompt helper is made on every bind, so the prompt on a recycled row always
        // belongs to the message now shown.
        PromptViewHelper pvHelper = new PromptViewHelper(mActivity);
        // Captured for the prompt listener below, so a menu tap reports the position this row had
        // when it was last bound.
        final int position = helper.getLayoutPosition();


        switch (item.getItemType()) {
            case 0://文本收
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity));
                initCommentData(helper, item);
                //文本消息
                initTextMsgCommentData(helper, item);

                pvHelper.addPrompt(helper.getView(R.id.tv_text));
                break;
            case 1://文本发
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                initCommentData(helper, item);
                //文本消息
                initTextMsgCommentData(helper, item);
                initSendStatus(helper, item);

                pvHelper.addPrompt(helper.getView(R.id.tv_text));
                break;
            case 2://语音收
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity));
                initCommentData(helper, item);
                initVoiceMsgCommentData(helper, item);

                pvHelper.addPrompt(helper.getView(R.id.layout_voice));
                break;
            case 3://语音发
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                initCommentData(helper, item);
                initVoiceMsgCommentData(helper, item);
                initSendStatus(helper, item);
                pvHelper.addPrompt(helper.getView(R.id.layout_voice));
                break;
            case 4://图片left
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity));
                initCommentData(helper, item);
                initImgMsgCommentData(helper, item, position);

                pvHelper.addPrompt(helper.getView(R.id.iv_img));
                break;
            case 5://图片right
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                initCommentData(helper, item);
                initImgMsgCommentData(helper, item, position);
                initSendStatus(helper, item);

                pvHelper.addPrompt(helper.getView(R.id.iv_img));
                break;
            case 6://文件接收
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity));
                initCommentData(helper, item);
                initFileMsgCommentData(helper, item);

                break;
            case 7://文件发送
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                initCommentData(helper, item);
                initFileMsgCommentData(helper, item);
                initSendStatus(helper, item);

                break;
            case 8://收位置
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity));
                initCommentData(helper, item);
                initLocationMsgCommentData(helper, item);

                break;
            case 9://发位置
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                initCommentData(helper, item);
                initLocationMsgCommentData(helper, item);

                break;
            case 10://收视频
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity));
                initCommentData(helper, item);
                initVideoMsgCommentData(helper, item);

                pvHelper.addPrompt(helper.getView(R.id.mCardView));
                break;
            case 11://发视频
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                initCommentData(helper, item);
                initVideoMsgCommentData(helper, item);
                initSendStatus(helper, item);

                pvHelper.addPrompt(helper.getView(R.id.mCardView));
                break;
            case 12://收礼物
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity));
                initCommentData(helper, item);
                initGiftData(helper, item);

                giftBtnClik(helper);
                break;
            case 13://发礼物
                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                initCommentData(helper, item);
                initGiftData(helper, item);
                initSendStatus(helper, item);

                break;
            case 14://提示消息
                String content = item.getContent();
                String message = null;
                String record_gift	= null;
                JSONObject jsonObject = null;
                try {
                    // If content is not valid JSON, jsonObject stays null and the else branch
                    // below is skipped, so message stays null.
                    jsonObject = new JSONObject(content);
                    // getString throws when the key is absent, so a plain hint such as
                    // {"uid":..,"uid_msg":..,"friend_msg":..} leaves record_gift null but keeps
                    // jsonObject, and control reaches the uid branch below.
                    record_gift = jsonObject.getString("record_gift");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(record_gift)){
                    ChatGiftMsgModel chatGiftMsgModel = null;
                    try {
                        // A gift record is rendered from the side of the viewer. When the current
                        // user is from_id they see uid_msg, and otherwise they see form_id_msg.
                        chatGiftMsgModel = gson.fromJson(content, ChatGiftMsgModel.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (chatGiftMsgModel != null){
                        int from_id = chatGiftMsgModel.getFrom_id();
                        if(from_id==MyApplicaiton.get().getUserID()){ //如果fromid是自己id 显示uidMsg 反之
                            message = chatGiftMsgModel.getUid_msg();
                        }else {
                            message = chatGiftMsgModel.getForm_id_msg();
                        }
                    }
                }else if (jsonObject != null) {
                    try {
                        // Each of these three getters throws when its key is missing, in which
                        // case message stays null.
                        int uid = jsonObject.getInt("uid");
                        String uid_msg = jsonObject.getString("uid_msg");
                        String friend_msg = jsonObject.getString("friend_msg");
                        if(uid==MyApplicaiton.get().getUserID()){ //如果uid是自己id 显示uidMsg 反之
                            message = uid_msg;
                        }else {
                            message = friend_msg;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // message is null when the content parses in neither form.
                helper.setText(R.id.tv_hint, message);
                break;
            case 15:
                // Type 15 is bound like sent text but gets no long-press prompt.
                initCommentData(helper, item);
                //文本消息
                initTextMsgCommentData(helper, item);
                initSendStatus(helper, item);

                break;
            case 16://礼物通知

                pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_RIGHT));
                // Unlike initCommentData, this sets the time text without hiding the view when
                // getShowTime returns an empty string.
                String showTime = getShowTime(helper.getLayoutPosition());
                helper.setText(R.id.tv_send_time, showTime);
                pvHelper.addPrompt(helper.getView(R.id.tv_content));

                initGiftReceiveData(helper, item);
                break;
        }


        // The index of the chosen menu entry is not passed on; the outer listener gets a null
        // adapter, the row view and the captured position, and must work out the action itself.
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (onItemClickListener != null) {
                    LogUtils.showLog("点击的item==" + position);
                    onItemClickListener.onItemClick(null, helper.itemView, position);
                }
            }
        });
    }


    /**
     * Gift notification text: the current user sees uid_msg when they are the gift's uid and
     * friend_msg otherwise. A tap opens MyGiftDetailActivity for one's own gift or
     * GiftDetailActivity for someone else's, passing list_id under the key held in the
     * gift_list_id string. Empty content leaves the message as "" and adds no click listener.
     */
    private void initGiftReceiveData(BaseViewHolder helper, ChatMessageEntity item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        String content = item.getContent();
        String message = "";
        if (!TextUtils.isEmpty(content)) {
            final int userID = MyApplicaiton.get().getUserID();
            // Uses the application's Gson, not this adapter's; malformed content throws
            // JsonSyntaxException, which nothing here catches.
            GiftContentRs giftContentRs = MyApplicaiton.get().getGson().fromJson(content, GiftContentRs.class);
            if (giftContentRs != null) {
                final int uid = giftContentRs.getUid();
                if (userID == uid) {
                    message = giftContentRs.getUid_msg();
                } else {
                    message = giftContentRs.getFriend_msg();
                }
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userID == uid) {
                            Intent intent = new Intent(mActivity, MyGiftDetailActivity.class);
                            intent.putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), giftContentRs.getList_id());
                            mActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, GiftDetailActivity.class);
                            intent.putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), giftContentRs.getList_id());
                            mActivity.startActivity(intent);
                        }
                    }
                });
            }
        }
        // The fixed label is passed as a second piece of text next to the message.
        SpannableUtil.giftMessageContentView(tvContent, message, " 点击查看");
    }

    /**
     * Stores the listener that the long-press prompt of every row calls when one of its entries is
     * tapped.
     */
    public void setOnPopItemListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateProgress(String msgId,int progress){

    }

    /**
     * Pushes the current upload percent, which the application keeps per message id, into the
     * views that setFileSendRe registered for that id. Example: progress 42 sets the text to "42%"
     * and leaves the overlay dimmed. At 100 the overlay becomes fully transparent and the text is
     * hidden, though its text is still set.
     */
    public void updateProgress(String msgId){
        if (TextUtils.isEmpty(msgId))return;

        if (viewClassMap != null){
            ViewClass viewClass = viewClassMap.get(msgId);
            if (viewClass != null){
                RelativeLayout relativeLayout = viewClass.getRelativeLayout();
                TextView textView = viewClass.getTextView();
                int progress = MyApplicaiton.get().getUploadProgress(msgId);
                if (progress==100){
                    relativeLayout.setAlpha(0);
                    textView.setVisibility(View.GONE);
                }
                textView.setText(progress+"%");
            }
        }else {
            LogUtils.showLog("当前进度-----------viewClassMap为空");
        }
    }

    /**
     * Registers ic_sending as a child click target, so taps on the status icon reach the adapter's
     * child click listener.
     */
    private void initSendStatus(BaseViewHolder helper, ChatMessageEntity item) {
        //sending 1--发送成功 2...失败
        ImageView ic_sending = helper.getView(R.id.ic_sending);
        helper.addOnClickListener(R.id.ic_sending);
        setSendStatusImg(helper, item.getType(), item.getSend_states(), item.getMsg_id(), ic_sending, item);
    }

    /**
     * A status of 0 means pending. For picture and video, which share a branch because "picture"
     * falls through, a message no longer tracked as in sending is stored as failed (2) and shows
     * the warning icon. Gift and all other types defer to changeSendImg without changing the
     * stored state. Status 1 hides the icon and 2 shows the warning. Any other value leaves the
     * view as it was.
     */
    private void setSendStatusImg(BaseViewHolder helper, String type, int status, String msg_id, ImageView view, ChatMessageEntity item) {
        if (view == null) return;
        switch (status) {
            case 0:
                // Switching on a String throws NullPointerException for null, so type must be set
                // for pending messages.
                switch (type) {
                    case "picture":
                        //图片正在上传
                    case "video":
                        boolean msgIsInSending = CommonUtil.get().getMsgIsInSending(msg_id);
                        LogUtils.showLog("是否在事务中---" + msgIsInSending);
                        if (!msgIsInSending) {
                            // The state change is made between beginTransaction and
                            // commitTransaction because Realm only allows changes to a managed
                            // object inside a write transaction.
                            MyApplicaiton.get().getRealm().beginTransaction();
                            item.setSend_states(2);
                            MyApplicaiton.get().getRealm().commitTransaction();
                            view.setImageResource(R.drawable.ic_attention);
                            view.setVisibility(View.VISIBLE);
                        } else {
                            GlideUtils.initDefaultResImg(0, view);
                            view.setVisibility(View.GONE);
                        }
                        break;
                    case "gift":
                        changeSendImg(msg_id, view);
                        break;
                    default:
                        //送出的文本正在上传
                        changeSendImg(msg_id, view);
                        break;
                }
                break;
            case 1:
                GlideUtils.initDefaultResImg(0, view);
                view.setVisibility(View.GONE);

                break;
            case 2:
                //发送失败
                view.setImageResource(R.drawable.ic_attention);
                view.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Shows the animated sending image while the message id is tracked as in sending, and the
     * warning icon otherwise; the icon is visible in both cases.
     */
    private void changeSendImg(String msg_id, ImageView view) {
        if (CommonUtil.get().getMsgIsInSending(msg_id)) {
            view.setVisibility(View.VISIBLE);
            GlideUtils.initDefaultResImg(R.drawable.gif_sending, view);
        } else {
            view.setImageResource(R.drawable.ic_attention);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the text through the smiley parser so emoticon codes become image spans, falling back
     * to the raw text if no parser exists; the long click is registered as a child long-click
     * event.
     */
    private void initTextMsgCommentData(BaseViewHolder helper, ChatMessageEntity item) {
        String content = item.getContent();
        CharSequence spanStr = null;
        if (smileyParser != null) {
            spanStr = smileyParser.addSmileySpans(content);
        } else {
            spanStr = content;
        }
        helper.setText(R.id.tv_text, spanStr);
        helper.addOnLongClickListener(R.id.tv_text);
    }

    private void initVoiceMsgCommentData(BaseViewHolder helper, ChatMessageEntity item) {
        View layout_voice = helper.getView(R.id.layout_voice);
        View view_player_states = helper.getView(R.id.view_player_states);
        // Only layouts that contain the unread dot have this view; it shows while is_read is 0 and
        // hides once the clip has been played.
        if (view_player_states != null) {
            int is_read = item.getIs_read();
            if (is_read == 0) {
                view_player_states.setVisibility(View.VISIBLE);
            } else {
                view_player_states.setVisibility(View.GONE);
            }
        }
        String content = item.getContent();
        // content must hold voice JSON: Gson returns null for null content, and getLength below
        // would then throw.
        ChatVoiceModel chatVoiceModel = gson.fromJson(content, ChatVoiceModel.class);
        //音频点击事件
        voiceClick(item, helper.getLayoutPosition(), helper.getView(R.id.layout_voice), chatVoiceModel, helper.getView(R.id.iv_voice));
        long length = chatVoiceModel.getLength();

        //根据语音时长设置气泡宽度
        int voiceWidth = 0;
        // Bubble width grows in steps with the clip length. For example, a length of 7 fails the
        // checks for 2, 4 and 6 but passes the one for 8, giving a 150dp bubble; anything over 15
        // gets 220dp.
        if (length <= 2) {
            voiceWidth = UIUtils.dip2px(mContext,80);
        } else if (length <= 4) {
            voiceWidth = UIUtils.dip2px(mContext,100);
        } else if (length <= 6) {
            voiceWidth = UIUtils.dip2px(mContext,120);
        } else if (length <= 8) {
            voiceWidth = UIUtils.dip2px(mContext,150);
        } else if (length <= 10) {
            voiceWidth = UIUtils.dip2px(mContext,180);
        } else if (length <= 15) {
            voiceWidth = UIUtils.dip2px(mContext,200);
        } else {
            voiceWidth = UIUtils.dip2px(mContext,220);
        }

        // Changes the existing layout params object in place; this takes effect in the layout pass
        // that follows the bind.
        ViewGroup.LayoutParams layoutParams = layout_voice.getLayoutParams();
        layoutParams.width = voiceWidth;

        helper.setText(R.id.tv_voice_lenth, length + "''");
        helper.addOnLongClickListener(R.id.layout_voice);
    }

    /**
     * setFileSendRe runs first so the row's progress overlay is registered. setPhotoPath must come
     * before the size reads because it is what assigns listBean. With a stored height the card is
     * sized from the model; with none, GlideUtils.getBitmap loads the image with a callback whose
     * body is empty.
     */
    private void initImgMsgCommentData(BaseViewHolder helper, ChatMessageEntity item, int position) {
        CardView mCardView = helper.getView(R.id.mCardView);
        ImageView iv_img = helper.getView(R.id.iv_img);

        setFileSendRe(helper, item);

        String imgPath = setPhotoPath(item);
        int height = (int) listBean.getHeight();
        int width = (int) listBean.getWidth();

        if (height > 0) {
            setSize(width, height, mCardView, imgPath, iv_img);
        }else {
            LogUtils.showLog("----------getBitmap");
            GlideUtils.getBitmap(imgPath, iv_img, mCardView, position,
                    new GlideUtils.OnSizeResultListnner() {
                        @Override
                        public void onResult(Bitmap bitmap, int width, int heght, int position) {
                        }
                    });
        }

        // listBean is passed by value here, so this click listener keeps the model of this row
        // even after the field is reassigned by a later bind.
        commentClik(helper.getView(R.id.iv_img), listBean, item.getType(), null);
        helper.addOnLongClickListener(R.id.iv_img);
    }

    /**
     * Picks the display path for an image message. The local file is used only when its path is
     * non-empty and the file exists; otherwise the path is url followed directly by thumb_path,
     * with no separator added. As a side effect it reassigns listBean.
     */
    private String setPhotoPath(ChatMessageEntity item) {
        String  imgPath;
        String content = item.getContent();
        listBean = gson.fromJson(content, ChatImgModel.ListBean.class);
        String local_path = listBean.getLocal_path();
        if (!TextUtils.isEmpty(local_path)) {
            boolean fileExists = FileUtil.isFileExists(local_path);
            if (fileExists) {
                imgPath = local_path;
            } else {
                imgPath = listBean.getUrl() + listBean.getThumb_path();
            }
        } else {
            imgPath = listBean.getUrl() + listBean.getThumb_path();
        }
        return imgPath;
    }

    /**
     * Fits the card to the image. The string from CommonUtil.getDouble(height, width) is parsed as
     * the height multiplier for a given width. An image under 40dp wide is widened to 40dp and one
     * over 100dp is set to 120dp; widths in between keep their pixel size. Example: an image 300dp
     * wide with proportion 1.5 becomes 120dp by 180dp, converted to pixels.
     */
    private void setSize(int width, int height, CardView cardView, String imgPath, ImageView imageView) {
        double proportion = Double.parseDouble(CommonUtil.get().getDouble(height, width));
        int dp_width = UIUtils.px2dp(MyApplicaiton.get(), width);
        if (dp_width < 40) {
            width = UIUtils.dip2px(MyApplicaiton.get(), 40);
            height = UIUtils.dip2px(MyApplicaiton.get(), (int) (40 * proportion));

        } else if (dp_width > 100) {
            width = UIUtils.dip2px(MyApplicaiton.get(), 120);
            height = UIUtils.dip2px(MyApplicaiton.get(), (int) (120 * proportion));

        }
        // This pixel cap is applied after scaling and is not tied to the proportion, so a clamped
        // card can have a different shape from its image.
        if (height > 400) {
            height = 400;
            if (width > 250) {
                width = 250;
            }
        }

        // Glide is asked to load the image at exactly the size given to the card, so the bitmap
        // matches its box.
        GlideUtils.setImgByOverride(imgPath, width, height, imageView);


        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }


    /**
     * Sizes and loads the video thumbnail, following the same local-file-or-url rule as images,
     * and wires the tap that plays the video. Any JsonSyntaxException from the content is logged
     * and the row is left partly bound.
     */
    private void initVideoMsgCommentData(BaseViewHolder helper, final ChatMessageEntity item) {
        RelativeLayout item_group_layout = helper.getView(R.id.item_group_layout);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_time = helper.getView(R.id.tv_time);
        CardView mCardView = helper.getView(R.id.mCardView);

        setFileSendRe(helper, item);


        String content = item.getContent();
        try {
            final ChatVideoModel chatVideoModel = gson.fromJson(content, ChatVideoModel.class);
            String local_path = chatVideoModel.getLocal_path();
            String url = chatVideoModel.getUrl();
            String thumb_path = chatVideoModel.getThumb_path();
            String path = chatVideoModel.getPath();
            int length = chatVideoModel.getLength();
            // CommonUtil formats the length into the duration label.
            CommonUtil.get().updateTime(tv_time, length);

            String glideUrlpath;
            if (!TextUtils.isEmpty(local_path)) {
                boolean fileExists = FileUtil.isFileExists(local_path);
                if (fileExists) {
                    glideUrlpath = local_path;
                } else {
                    glideUrlpath = url + thumb_path;
                }
            } else {
                glideUrlpath = url + thumb_path;
            }
            int height = chatVideoModel.getHeight();
            int width = chatVideoModel.getWidth();
            if (height > 0) {
                changeSize(width, height, mCardView);
                // Marks this message's card as ready before changeVideoCardVisible runs below, so
                // the card is shown in this same bind.
                isShowVideoCardMap.put(item.getMsg_id(), true);

                GlideUtils.getBitmap(glideUrlpath, iv_img);
            } else {
                GlideUtils.getBitmap(glideUrlpath, iv_img, mCardView, helper.getLayoutPosition(),
                        new GlideUtils.OnSizeResultListnner() {


                            @Override
                            public void onResult(Bitmap bitmap, int width, int height, int position) {

                                // Records the card as ready, then rebinds the row so that
                                // changeVideoCardVisible sees the flag. The position is read when
                                // the callback fires, so it targets wherever the holder sits at
                                // that time.
                                isShowVideoCardMap.put(item.getMsg_id(), true);
                                notifyItemChanged(helper.getLayoutPosition());
                            }
                        });
            }
            changeVideoCardVisible(item, item_group_layout);
            commentClik(helper.getView(R.id.mCardView), chatVideoModel, item.getType(), null);
            helper.addOnLongClickListener(R.id.mCardView);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sizing rules as setSize, applied to the card only, without loading an image.
     */
    private void changeSize(int width, int height, CardView cardView) {
        double proportion = Double.parseDouble(CommonUtil.get().getDouble(height, width));
        int dp_width = UIUtils.px2dp(MyApplicaiton.get(), width);

        if (dp_width < 40) {
            width = UIUtils.dip2px(MyApplicaiton.get(), 40);
            height = UIUtils.dip2px(MyApplicaiton.get(), (int) (40 * proportion));

        } else if (dp_width > 100) {
            width = UIUtils.dip2px(MyApplicaiton.get(), 120);
            height = UIUtils.dip2px(MyApplicaiton.get(), (int) (120 * proportion));
        }
        if (height > 400) {
            height = 400;
            if (width > 250) {
                width = 250;
            }
        }

        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }


    /**
     * Shows or hides the video card by its flag; message ids with no entry leave the visibility
     * unchanged.
     */
    private void changeVideoCardVisible(ChatMessageEntity item, RelativeLayout item_group_layout) {
        if (isShowVideoCardMap != null) {
            Boolean isShowVideoCar = isShowVideoCardMap.get(item.getMsg_id());
            if (isShowVideoCar != null) {
                if (isShowVideoCar) {
                    item_group_layout.setVisibility(View.VISIBLE);
                } else {
                    item_group_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the file name and the size string as stored. The icon comes from CommonUtil, which
     * derives a type from the file name and maps it to a drawable.
     */
    private void initFileMsgCommentData(BaseViewHolder helper, ChatMessageEntity item) {
        String content = item.getContent();
        ChatFileModel chatFileModel = gson.fromJson(content, ChatFileModel.class);
        helper.setText(R.id.tv_file_name, chatFileModel.getFileName());
        helper.setText(R.id.tv_file_size, chatFileModel.getFileLenth());

        int drawableId = CommonUtil.get().getFileDrawable(CommonUtil.get().dealImageLogic(chatFileModel.getFileName()));
        GlideUtils.getReBitmap(drawableId, (ImageView) helper.getView(R.id.iv_file));

    }

    /**
     * Fills the location card from its JSON and routes taps to commentClik with the "place" type.
     */
    private void initLocationMsgCommentData(BaseViewHolder helper, ChatMessageEntity item) {
        String content = item.getContent();
        ChatLocationModel chatLocationModel = gson.fromJson(content, ChatLocationModel.class);
        GlideUtils.getReBitmap(R.drawable.bg_locaiton, (ImageView) helper.getView(R.id.iv_location));
        helper.setText(R.id.tv_address_name, chatLocationModel.getAddressName());
        helper.setText(R.id.tv_address, chatLocationModel.getGetAddressDetail());

        commentClik(helper.getView(R.id.location_layout), chatLocationModel, item.getType(), null);
    }

    /**
     * Maps the gift's status string to a label and colour: wait_get is 0, get is 1, reject is 2,
     * expired is 3, and any other string is -1, which falls to the default with an empty label.
     * Empty content returns before anything is bound. An empty status skips the label and the
     * action button.
     */
    private void initGiftData(BaseViewHolder helper, ChatMessageEntity item) {
        String content = item.getContent();
        if (TextUtils.isEmpty(content)) return;

        LogUtils.showLog("--------礼物状态" + content);
        ChatGiftModel chatGiftModel = gson.fromJson(content, ChatGiftModel.class);
        final int form_id = chatGiftModel.getForm_id();
        String status = chatGiftModel.getStatus();

        helper.addOnClickListener(R.id.iv_gift);
        TextView tv_gift_statues = helper.getView(R.id.tv_gift_statues);
        View re_btn = null;
        try {
            // Only some gift layouts contain re_btn, so lookup failures are caught here and
            // setReBtn ignores a null view.
            re_btn = helper.getView(R.id.re_btn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String statues = "";
        int statuesColor = 0;
        if (!TextUtils.isEmpty(status)) {
            int gift_get = 1;
            int gift_get_reject = 2;
            int gift_get_out_time = 3;

            int type = -1;
            if (status.equals("wait_get")) {
                type = 0;
            } else if (status.equals("get")) {
                type = gift_get;

            } else if (status.equals("reject")) {
                type = gift_get_reject;

            } else if (status.equals("expired")) {
                type = gift_get_out_time;
            }
            switch (type) {
                case 0://待领取
                    statuesColor = mContext.getResources().getColor(R.color.color_40FE83);
                    statues = "待领取";
                    break;
                case 1://已领取
                    statuesColor = mContext.getResources().getColor(R.color.color_FFBC1A);
                    statues = "已收礼";
                    break;
                case 2://(已拒绝--如果是我拒绝别人的是---被拒绝)
                    statuesColor = mContext.getResources().getColor(R.color.color_FE5D7F);
                    // If the gift came from the chat partner, the label is 被拒绝; otherwise it is
                    // 已拒绝. Example: with toid 57, a rejected gift whose form_id is 57 shows 被拒绝.
                    if (form_id == toid) {
                        statues = "被拒绝";
                    } else {
                        statues = "已拒绝";
                    }
                    break;
                case 3://已过期
                    statuesColor = mContext.getResources().getColor(R.color.white40);
                    statues = "已过期";
                    break;

                default:
                    statuesColor = mContext.getResources().getColor(R.color.white40);
                    statues = "";
                    break;
            }
            tv_gift_statues.setTextColor(statuesColor);
            tv_gift_statues.setText(statues);
            // The accept and reject area is shown only while the gift is still waiting to be
            // claimed.
            if (status.equals("wait_get")) {
                setReBtn(true, re_btn);
            } else {
                setReBtn(false, re_btn);
            }
        }




        GlideUtils.getBitmap(chatGiftModel.getImage(), (ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_count, "X" + chatGiftModel.getQuantity());
        helper.setText(R.id.tv_gift_name, chatGiftModel.getName());

    }

    /**
     * Only image and video layouts containing re_bg take part. The row's views are registered
     * under the message id so that updateProgress can reach them. A pending message (state 0) gets
     * a 0.3-alpha overlay and a visible percent, filled in at once. Any other state gets a
     * transparent overlay and hidden text.
     */
    private void setFileSendRe(BaseViewHolder helper,ChatMessageEntity entity) {
        RelativeLayout re_bg = helper.getView(R.id.re_bg);
        if (re_bg != null){
            TextView tv_progress = helper.getView(R.id.tv_progress);

            viewClassMap.put(entity.getMsg_id(),new ViewClass(tv_progress,re_bg));
            int send_states = entity.getSend_states();
            if (send_states==0){
                re_bg.setAlpha(0.3f);
                tv_progress.setVisibility(View.VISIBLE);
                updateProgress(entity.getMsg_id());
            }else {
                re_bg.setAlpha(0);
                tv_progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the progress text and overlay of one media row as the value type of viewClassMap.
     */
    class ViewClass{
        TextView textView;
        RelativeLayout relativeLayout;

        public ViewClass(TextView textView, RelativeLayout relativeLayout) {

            this.textView = textView;
            this.relativeLayout = relativeLayout;
        }
        public TextView getTextView() {
            return textView;
        }

        public RelativeLayout getRelativeLayout() {
            return relativeLayout;
        }
    }

    private void setReBtn(Boolean isShow, View reBtn) {
        if (reBtn == null) return;
        if (isShow) {
            reBtn.setVisibility(View.VISIBLE);
        } else {
            reBtn.setVisibility(View.GONE);
        }
    }

    private void initReImg(int reImg, ImageView imageView) {
        Glide.with(MyApplicaiton.get()).load(reImg).into(imageView);
    }

    /**
     * Shared part of every message row: the time header, the sender avatar and the row and avatar
     * click handlers. Any exception, for example from a layout lacking one of these views, is
     * logged and the rest of convert still runs.
     */
    private void initCommentData(BaseViewHolder helper, ChatMessageEntity bean) {
        TextView tv_send_time = helper.getView(R.id.tv_send_time);
        try {
            int itemType = bean.getItemType();
            int position = helper.getLayoutPosition();
            String showTime = getShowTime(position);
            if (!TextUtils.isEmpty(showTime)) {
                tv_send_time.setVisibility(View.VISIBLE);
                tv_send_time.setText(showTime);
            } else {
                tv_send_time.setVisibility(View.GONE);
            }

            ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
            String fromLogo = bean.getFromLogo();
            GlideUtils.initCircleImg(mContext, fromLogo, iv_user_logo);
            itemViewClik(helper.itemView, iv_user_logo, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a time header only when this message is at least five minutes after the one before
     * it. Times are compared after dividing by 1000, so they are milliseconds. Example: a previous
     * time of 1,000,000 and a current one of 1,200,000 give 200 seconds, so no header; 1,400,000
     * gives 400 seconds, so a header. The first row compares against 0, so it shows a header
     * unless its own time is 0. A result of 刚刚 is also suppressed.
     */
    private String getShowTime(int nowPoi) {
        ChatMessageEntity nowBean;
        ChatMessageEntity beforBean;
        long nowTime = 0;
        long beforTime = 0;
        if (nowPoi == 0) {
            beforTime = 0;
        } else {
            beforBean = data.get(nowPoi - 1);
            beforTime = beforBean.getSend_time_int();
        }
        nowBean = data.get(nowPoi);
        nowTime = nowBean.getSend_time_int();
        String imShowTime = "";
        if (nowTime == 0) {
            imShowTime = "";
        } else if ((nowTime - beforTime) / 1000 < 5 * 60) {
            imShowTime = "";
        } else {
            imShowTime = TimeUtils.getNewChatTime(nowTime);
        }

        if (imShowTime.equals("刚刚")) {
            imShowTime = "";
        }
        return imShowTime;
    }

    /**
     * A tap on the row body posts ChattingEvent(7) and hides the soft keyboard. A tap on the
     * avatar opens the profile of the message's sender, unless clearData has already set mContext
     * to null.
     */
    private void itemViewClik(View itemView, ImageView iv_user_logo, ChatMessageEntity bean) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.postEvent(new ChattingEvent(7));
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
        iv_user_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext != null) {
                    CommonUtil.get().goUserDetailActivity(mContext, bean.getFrom_id());
                }
            }
        });
    }

    /**
     * Sets the tap action by message type: picture opens the image browser, place calls
     * goLocationDetail and video plays the clip. Other types get a listener that does nothing, and
     * a null type throws when tapped. For pictures clicView must be an ImageView, because
     * goImgDetail casts it. The object is returned unchanged.
     */
    private Object commentClik(View clicView, final Object object,
                               final String msgType, final ImageView iv_voice) {

        clicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (msgType) {
                    case "picture":
                        final ChatImgModel.ListBean listBean = (ChatImgModel.ListBean) object;
                        goImgDetail(listBean,clicView);
                        break;
                    case "place":
                        final ChatLocationModel chatLocationModel = (ChatLocationModel) object;
                        goLocationDetail(chatLocationModel);
                        break;
                    case "video":
                        final ChatVideoModel chatVideoModel = (ChatVideoModel) object;
                        goVideoDetail(chatVideoModel);
                        break;


                }
            }
        });

        return object;

    }

    /**
     * Tapping the row now playing pauses it and restores its idle icon. Tapping another row marks
     * it read in the database and in memory, then rebinds it so the unread dot goes away. Any
     * previous clip's animation is stopped and its icon reset before the new row is recorded and
     * played.
     */
    private void voiceClick(final ChatMessageEntity entity, final int position, View clicView, final ChatVoiceModel chatVoiceModel, final ImageView iv_voice) {
        clicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放语音

                if (playingVoicePoi == position) {
                    // Only pauses; MediaPlayerHelper is released in clearData.
                    MediaPlayerHelper.pause();
                    if (playingVoiceView != null) {
                        if (entity.getFrom_id() == MyApplicaiton.get().getUserID()) {
                            playingVoiceView.setBackgroundResource(R.drawable.ic_chat_voice_playing_right_0);
                        } else {
                            playingVoiceView.setBackgroundResource(R.drawable.ic_chat_voice_playing_left_0);
                        }
                        playingVoiceView = null;
                        if (palyingDrawable != null) {
                            palyingDrawable.stop();
                            palyingDrawable = null;
                        }
                        playingVoicePoi = -1;
                    }
                } else {
                    // The read flag is stored through ChatMessageOperation first; an exception
                    // from the in-memory setter is only logged.
                    ChatMessageOperation.updateChatMsgIsRead(entity.getMsg_id(), 1);
                    try {
                        entity.setIs_read(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyItemChanged(position);
                    if (playingVoicePoi != -1) {
                        if (palyingDrawable != null) {
                            palyingDrawable.stop();
                        }
                        if (entity.getFrom_id() == MyApplicaiton.get().getUserID()) {
                            playingVoiceView.setBackgroundResource(R.drawable.ic_chat_voice_playing_right_0);
                        } else {
                            playingVoiceView.setBackgroundResource(R.drawable.ic_chat_voice_playing_left_0);
                        }
                    }
                    playingVoicePoi = position;
                    playingVoiceView = iv_voice;
                    playVoice(entity, iv_voice, chatVoiceModel);
                }

            }
        });
    }

    /**
     * Plays the stored local file only when its path is non-null and names an existing,
     * non-directory file of non-zero length. Every other case downloads the clip first.
     */
    private void playVoice(final ChatMessageEntity entity, final ImageView iv_voice, final ChatVoiceModel chatVoiceModel) {
        String localPath = chatVoiceModel.getLocalPath();
        if (localPath != null) {
            File file = new File(localPath);
            if (file.exists()) {
                boolean directory = file.isDirectory();
                if (!directory) {
                    if (file.length() > 0) {
                        playVoiceMp(entity, iv_voice, localPath);
                    } else {
                        getVoiceByHttp(chatVoiceModel, entity, iv_voice);
                    }
                } else {
                    getVoiceByHttp(chatVoiceModel, entity, iv_voice);
                }
            } else {
                getVoiceByHttp(chatVoiceModel, entity, iv_voice);
            }
        } else {
            getVoiceByHttp(chatVoiceModel, entity, iv_voice);
        }
    }

    /**
     * Downloads from url followed by path into a file named by the current time in milliseconds,
     * so every download gets a new name. On success, and only while mActivity is set, the UI
     * thread stores the new local path in the model and in the saved message content, so later
     * taps play the local copy, and then starts playback. On failure it only logs.
     */
    private void getVoiceByHttp(final ChatVoiceModel chatVoiceModel, final ChatMessageEntity entity, final ImageView iv_voice) {

        String urlStr = chatVoiceModel.getUrl() + chatVoiceModel.getPath();
        String fileName = System.currentTimeMillis() + ".mp3";

        HttpDownloader httpDownloader = new HttpDownloader();
        httpDownloader.downlaodFile(urlStr, fileName, new HttpDownloader.OnDownResultListenner() {
            @Override
            public void onSucceed(final String localPath) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatVoiceModel.setLocalPath(localPath);
                            ChatMessageOperation messageOperation = ChatMessageOperation.get();
                            messageOperation.updateChatMsgContent(entity.getMsg_id(), chatVoiceModel);

                            playVoiceMp(entity, iv_voice, localPath);
                        }
                    });
                }
            }

            @Override
            public void onerror() {
                LogUtils.showLog("下载失败");
            }
        });
    }

    /**
     * Own messages, where the sender is the current user, use the right-hand animation and idle
     * icon, and others use the left-hand ones. The background set here must be an
     * AnimationDrawable for the cast that follows. When playback completes, the animation stops,
     * the idle icon is restored and all three playing fields are cleared.
     */
    private void playVoiceMp(final ChatMessageEntity entity, final ImageView iv_voice, String localPath) {
        int playingResId;
        int finalDefaultDrawable;
        if (entity.getFrom_id() == MyApplicaiton.get().getUserID()) {
            playingResId = R.drawable.anim_play_chat_voice_right;
            finalDefaultDrawable = R.drawable.ic_chat_voice_playing_right_0;
        } else {
            playingResId = R.drawable.anim_play_chat_voice_left;
            finalDefaultDrawable = R.drawable.ic_chat_voice_playing_left_0;
        }
        iv_voice.setBackgroundResource(playingResId);
        palyingDrawable = (AnimationDrawable) iv_voice.getBackground();
        palyingDrawable.start();
        MediaPlayerHelper.playSound(localPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (palyingDrawable != null) {
                    palyingDrawable.stop();
                }
                if (playingVoiceView != null) {
                    playingVoiceView.setBackgroundResource(finalDefaultDrawable);
                }
                playingVoicePoi = -1;
                palyingDrawable = null;
                playingVoiceView = null;
            }
        });
    }

    /**
     * Resolves the tapped image's path by the same rule as setPhotoPath and reads the drawable's
     * bounds in the view for the browser to start from. It then rebuilds images from every type 4
     * or 5 message in list order and opens the browser at the index matching the tapped path.
     * Example: with three image messages where the second was tapped, mPosition is 1. If no path
     * matches, the index stays 0, and if several match, the last one wins.
     */
    private void goImgDetail(ChatImgModel.ListBean listBean, View clicView) {
        int mPosition = 0;
        String local_path = listBean.getLocal_path();
        String url = listBean.getUrl();
        LogUtils.showLog("---本地路径-----" + local_path);
        Rect rect = JMatrixUtil.getDrawableBoundsInView((ImageView)clicView);
        String imagPath;
        boolean fileExists = false;
        if (!TextUtils.isEmpty(local_path)) {
            fileExists = FileUtil.isFileExists(local_path);
        }
        if (!TextUtils.isEmpty(local_path)) {
            if (fileExists) {
                imagPath = local_path;
            } else {
                imagPath = listBean.getUrl() + listBean.getThumb_path();
            }
        } else {
            imagPath = listBean.getUrl() + listBean.getThumb_path();
        }

        if (images != null && !images.isEmpty()){
            images.clear();
        }

        if (data != null && !data.isEmpty()){
            for (int i = 0; i < data.size(); i++) {
                ChatMessageEntity datum =  data.get(i);
                int itemType =datum.getItemType();
                if (itemType == 4 || itemType == 5 ){
                    // Each call also reassigns the listBean field.
                    String imgPath = setPhotoPath(datum);

                    images.add(imgPath);
                }
            }
            if (images != null && !images.isEmpty()){
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).equals(imagPath)){
                        mPosition = i;
                    }
                }
            }
        }
        LogUtils.showLog("当前点击的图片所在的位置=="+mPosition);
        JBrowseImgActivity.start(mActivity,images,mPosition,rect);
    }

    /**
     * 将Array中的重复值去掉留下唯一值并将唯一值返回
     */
    public static List removeDuplicate(List results ) {
        // Goes through a HashSet, so the order of the elements is not kept; the given list is
        // changed in place and that same list is returned.
        HashSet h = new HashSet<>(results);
        results.clear();
        results.addAll(h);
        return results;
    }

    private void goLocationDetail(final ChatLocationModel chatLocationModel) {
    }

    /**
     * Uses the local video only when local_path is non-null and the file exists; otherwise it
     * plays url followed by path, the full clip rather than the thumbnail.
     */
    private void goVideoDetail(ChatVideoModel chatVideoModel) {
        String local_path = chatVideoModel.getLocal_path();
        String videoPath;
        if (local_path != null) {
            boolean fileExists = FileUtil.isFileExists(local_path);
            if (fileExists) {
                videoPath = local_path;
            } else {
                videoPath = chatVideoModel.getUrl() + chatVideoModel.getPath();
            }
        } else {
            videoPath = chatVideoModel.getUrl() + chatVideoModel.getPath();
        }
        CommonUtil.get().goPlayVideo(mContext, videoPath);
    }

    /**
     * Registers the accept and reject buttons as child click targets so the adapter's child click
     * listener handles them; only received gift rows call this.
     */
    private void giftBtnClik(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.btn_get_gift);
        helper.addOnClickListener(R.id.btn_reject);
    }

    /**
     * Releases MediaPlayerHelper, clears the message list in place and drops the adapter's
     * references to it, to the view map and to the activity, fragment manager and context. Binds
     * or clicks after this would read those nulls, so call it only when the chat screen is being
     * torn down.
     */
    public void clearData(){
        MediaPlayerHelper.realese();
        if(data!=null){
            data.clear();
            data = null;
        }
        if (viewClassMap != null) {
            viewClassMap.clear();
            viewClassMap = null;
        }
        supportFragmentManager = null;
        mContext = null;
        mActivity = null;
    }
}
