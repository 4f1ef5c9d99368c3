package com.briradex.xunyan.chat;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ChooseLocationByMapActivity;
import com.briradex.xunyan.adapter.ChatAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.chat.model.ChatGiftModel;
import com.briradex.xunyan.chat.model.ChatImgModel;
import com.briradex.xunyan.chat.model.ChatLocationModel;
import com.briradex.xunyan.chat.model.ChatToUserBean;
import com.briradex.xunyan.chat.model.ChatVideoModel;
import com.briradex.xunyan.chat.model.ChatVoiceModel;
import com.briradex.xunyan.chat.model.GetChatMsgList_Rq;
import com.briradex.xunyan.chat.model.UserData;
import com.briradex.xunyan.chat.realm.ClosestContact_realm;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.customview.WaveView;
import com.briradex.xunyan.customview.face.SmileyParser;
import com.briradex.xunyan.customview.photoalbumfg.PhotoAlbumFg;
import com.briradex.xunyan.customview.photoalbumfg.PictureBean;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.dialog.ChatSayHelloFg;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.fragment.ChatGiftDialogFg;
import com.briradex.xunyan.model.general.ChooseGiftModel;
import com.briradex.xunyan.model.general.GetVideoModel;
import com.briradex.xunyan.model.requestmodel.ReceiveGift_Rq;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.service.ChatService;
import com.briradex.xunyan.utils.ChattingUtils;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.PermisionUtil;
import com.briradex.xunyan.utils.ProviderUtil;
import com.briradex.xunyan.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGAImageView;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面：历史记录（ChattingUtils），发送（ChatService），各类消息的展示与播放（ChatAdapter），
 * 底部面板：语音、相册、视频、表情、位置；右上角送礼物。
 * Extras: chatType ("friends_list" / "gift_chat"), uid, nickname, logo, auth_icon, is_friend (int, 1 = friend).
 */
public class ChattingActivity extends BaseActivity implements VoiceFg.onVoiceFgListenner,
        ChatService.DataCallback, ChattingUtils.ChatListenner {

    // Bound by ChattingActivity$$ViewInjector
    RelativeLayout bgToobar;
    ImageView btnBack;
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout reBaseToobar;
    RecyclerView mRecyclerview;
    SmartRefreshLayout refreshLayout;
    EditText etMessage;
    TextView btnSend;
    RadioGroup linMenuContainer;
    FrameLayout container;
    RelativeLayout reFunction;
    LinearLayout lin1;
    View viewBg;
    RelativeLayout reBg;
    RadioButton btnMenu1;
    RadioButton btnMenu2;
    RadioButton btnMenu3;
    RadioButton btnMenu4;
    RadioButton btnMenu5;
    SVGAImageView svagImage;
    RelativeLayout layout_record;
    RelativeLayout layout_record_cancel;
    WaveView mWaveView;
    Chronometer mChronometer;
    ScrollView scrlInputEt;
    ImageView btnRight;

    //ChattingEvent 指令（其余指令由发出方定义：0 选图，1 拍照，3 发送成功，6 新消息，7 收起面板，13 表情，17 拍视频，23 成为好友，26 上传进度）
    private static final int LOCATION_RESULT = 8;
    private static final int PERMISSION_AUDIO = 40;
    private static final int PERMISSION_ALBUM = 41;
    private static final int PERMISSION_VIDEO_LIST = 42;
    private static final int PERMISSION_CAMERA_PHOTO = 43;
    private static final int PERMISSION_CAMERA_VIDEO = 44;
    private static final int REQUEST_CAMERA_PHOTO = 1001;
    private static final int REQUEST_CAMERA_VIDEO = 1002;

    private int friendId;
    private String friendName;
    private String friendLogo;
    private String friendAuthIcon;
    private boolean isFriend;
    private ChatToUserBean chatToUserBean;
    private ChattingUtils chattingUtils;
    private ChatAdapter adapter;
    private final List<ChatMessageEntity> msgList = new ArrayList<>();
    private Fragment curentFragment;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_chatting);
        ButterKnife.inject(this);
        registerEventBus(this);
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        friendId = intent.getIntExtra("uid", 0);
        friendName = intent.getStringExtra("nickname");
        friendLogo = intent.getStringExtra("logo");
        friendAuthIcon = intent.getStringExtra("auth_icon");
        String chatType = intent.getStringExtra("chatType");
        isFriend = intent.getIntExtra("is_friend", "gift_chat".equals(chatType) ? 0 : 1) == 1;
        MyApplicaiton.get().initChattingUid(friendId);
    }

    @Override
    public void initView() {
        super.initView();
        setToobarMargins(reBaseToobar);
        settingTitle(friendName);
        btnBack();
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        btnRight.setVisibility(View.VISIBLE);
        reFunction.setVisibility(View.GONE);
        viewBg.setVisibility(View.GONE);
        layout_record.setVisibility(View.GONE);
        layout_record_cancel.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
        initAdapter();

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                //下拉加载更早的消息
                chattingUtils.loadMore();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                layout.finishLoadMore();
            }
        });
        etMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                hideFunction();
                return false;
            }
        });
    }

    private void initAdapter() {
        adapter = new ChatAdapter(this, msgList, getSupportFragmentManager(), friendId, isFriend);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (position < 0 || position >= msgList.size()) return;
                ChatMessageEntity entity = msgList.get(position);
                switch (view.getId()) {
                    case R.id.ic_sending:
                        if (entity.getSend_states() == 2) showResendDialog(entity);
                        break;
                    case R.id.btn_get_gift:
                        answerGift(entity, true);
                        break;
                    case R.id.btn_reject:
                        answerGift(entity, false);
                        break;
                }
            }
        });
        //长按菜单：删除消息
        adapter.setOnPopItemListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (position < 0 || position >= msgList.size()) return;
                ChatMessageEntity entity = msgList.remove(position);
                ChatMessageOperation.deleteChatMsg(entity.getMsg_id());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        int myId = MyApplicaiton.get().getUserID();
        String sexIcon = "";
        String sexName = "";
        int unread = 0;
        Realm realm = MyApplicaiton.get().getRealm();
        try {
            ClosestContact_realm card = realm.where(ClosestContact_realm.class).equalTo("id", friendId).findFirst();
            if (card != null) {
                sexIcon = card.getFriend_sex_icon();
                sexName = card.getFriend_sex_name();
                unread = card.getUnread_message_num();
                if (TextUtils.isEmpty(friendAuthIcon)) friendAuthIcon = card.getFriend_auth_icon();
            }
        } finally {
            realm.close();
        }
        // uid is the chat partner: messages are stored and looked up under the partner's id
        chatToUserBean = new ChatToUserBean(friendId, friendId, friendName, friendLogo, myId,
                MyApplicaiton.get().getUserName(), MyApplicaiton.get().getUserLogo(), friendAuthIcon, sexIcon, sexName);
        ChatService.setDataCallback(this);
        VideoFg.setOnVideoResultListenner(new VideoFg.OnVideoResultListenner() {
            @Override
            public void onChooseVideo(GetVideoModel getVideoModel, int duration) {
                sendVideo(getVideoModel.getPath(), getVideoModel.getThumbPath(), getVideoModel.getWidth(), getVideoModel.getHeight(), duration);
            }
        });
        chattingUtils = ChattingUtils.get();
        chattingUtils.setChatListenner(this);
        //有未读消息时以服务器记录为准
        chattingUtils.initMessageList(new UserData(friendId), etMessage, new GetChatMsgList_Rq(friendId, 1, 15), unread > 0);
        ChatMessageOperation.get().clearUnreadCount(friendId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendText();
                break;
            case R.id.view_bg:
                hideFunction();
                break;
            case R.id.btn_menu_1://语音
                PermisionUtil.getPermission(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_AUDIO, permissionListenner);
                break;
            case R.id.btn_menu_2://相册
                PermisionUtil.getPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_ALBUM, permissionListenner);
                break;
            case R.id.btn_menu_3://视频
                PermisionUtil.getPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_VIDEO_LIST, permissionListenner);
                break;
            case R.id.btn_menu_4://表情
                showFunction(FaceFg.getInatance(this).get());
                break;
            case R.id.btn_menu_5://位置
                hideFunction();
                Intent intent = new Intent(this, ChooseLocationByMapActivity.class);
                intent.putExtra("reciveEvent", "ChattingEvent");
                intent.putExtra("reciveInstruct", LOCATION_RESULT);
                startActivity(intent);
                break;
            case R.id.btn_right://礼物
                showGiftDialog();
                break;
        }
    }

    private final PermisionUtil.GetPermissionListenner permissionListenner = new PermisionUtil.GetPermissionListenner() {
        @Override
        public void getPermissionCallBack(List<String> permissionList, boolean hasPermission, int receptionIndex) {
            if (hasPermission) {
                onPermissionGranted(receptionIndex);
            } else {
                linMenuContainer.clearCheck();
                ToastUtils.showLayoutToast(ChattingActivity.this, "没有权限");
            }
        }
    };

    private void onPermissionGranted(int index) {
        switch (index) {
            case PERMISSION_AUDIO:
                showFunction(VoiceFg.getInatance().get());
                break;
            case PERMISSION_ALBUM:
                showFunction(PhotoAlbumFg.getInatance().get());
                break;
            case PERMISSION_VIDEO_LIST:
                showFunction(VideoFg.getInatance().get());
                break;
            case PERMISSION_CAMERA_PHOTO:
                startCamera(MediaStore.ACTION_IMAGE_CAPTURE, ChattingUtils.createSaveImgFile(), REQUEST_CAMERA_PHOTO);
                break;
            case PERMISSION_CAMERA_VIDEO:
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "youxun");
                dir.mkdirs();
                startCamera(MediaStore.ACTION_VIDEO_CAPTURE, new File(dir, System.currentTimeMillis() + ".mp4"), REQUEST_CAMERA_VIDEO);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChattingEvent(ChattingEvent event) {
        int instruct = event.getInstruct();
        // results of PermisionUtil when the permission was already held
        if (instruct >= PERMISSION_AUDIO && instruct <= PERMISSION_CAMERA_VIDEO) {
            if (event.isPermissionBoolean()) onPermissionGranted(instruct);
            return;
        }
        switch (instruct) {
            case 0://相册选图发送 (ChattingEventType.CHOOSE_PHOTO)
                sendPictures(event.getImgPathMap());
                break;
            case 1://拍照
                PermisionUtil.getPermission(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_PHOTO, permissionListenner);
                break;
            case 3://消息已发送
                updateSendState(event.getMsgId(), 1);
                break;
            case 6://收到新消息
                addReceivedMsg(event.getChatMessageEntity());
                break;
            case 7:
                hideFunction();
                break;
            case LOCATION_RESULT:
                sendLocation(event.getPoiInfo());
                break;
            case 13://表情
                insertFace(event.getFaceStr());
                break;
            case 17://拍视频
                PermisionUtil.getPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSION_CAMERA_VIDEO, permissionListenner);
                break;
            case 23://成为好友
                if (event.getFriend_id() == friendId && !isFriend) {
                    isFriend = true;
                    initAdapter();
                }
                break;
            case 26://上传进度
                if (adapter != null) adapter.updateProgress(event.getMsgId());
                break;
        }
    }

    // ---------------- bottom panel

    private void showFunction(Fragment fragment) {
        if (fragment == null) return;
        KeyboardUtils.hideSoftInput(this);
        if (reFunction.getVisibility() == View.VISIBLE && fragment == curentFragment) {
            //再次点击同一菜单收起
            hideFunction();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (curentFragment != null && curentFragment.isAdded()) transaction.hide(curentFragment);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        transaction.commitAllowingStateLoss();
        curentFragment = fragment;
        reFunction.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        viewBg.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    private void hideFunction() {
        if (reFunction == null) return;
        reFunction.setVisibility(View.GONE);
        viewBg.setVisibility(View.GONE);
        linMenuContainer.clearCheck();
    }

    private void insertFace(String faceStr) {
        if (TextUtils.isEmpty(faceStr)) return;
        int start = Math.max(etMessage.getSelectionStart(), 0);
        CharSequence face = SmileyParser.getInstance().addSmileySpans(faceStr);
        etMessage.getText().insert(start, face);
    }

    // ---------------- sending

    private void startChatService(String msgType, Serializable chatBean) {
        Intent intent = new Intent(this, ChatService.class);
        intent.putExtra(getString(R.string.chatMsgType), msgType);
        intent.putExtra(getString(R.string.chatToUserBean), chatToUserBean);
        intent.putExtra(getString(R.string.chatBean), chatBean);
        startService(intent);
    }

    private void sendText() {
        String text = etMessage.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        startChatService("text", text);
        etMessage.setText("");
    }

    private void sendPictures(Map<Integer, PictureBean> imgPathMap) {
        if (imgPathMap == null || imgPathMap.isEmpty()) return;
        ArrayList<ChatImgModel.ListBean> imgs = new ArrayList<>();
        for (PictureBean bean : imgPathMap.values()) {
            imgs.add(new ChatImgModel.ListBean(null, null, bean.getPath(), 0.0, null, 0.0, 0.0, 0.0, 0.0, bean.getPath()));
        }
        hideFunction();
        startChatService("pictures", imgs);
    }

    @Override
    public void recordEnd(String recordFilePath, long seconds) {
        startChatService("voice", new ChatVoiceModel(recordFilePath, seconds, recordFilePath));
    }

    private void sendVideo(String path, String thumbPath, int width, int height, int seconds) {
        if (TextUtils.isEmpty(path)) return;
        hideFunction();
        startChatService("video", new ChatVideoModel(path, thumbPath, width, height, seconds));
    }

    private void sendLocation(PoiInfo poiInfo) {
        if (poiInfo == null || poiInfo.location == null) return;
        startChatService("place", new ChatLocationModel(poiInfo.name, poiInfo.address,
                poiInfo.location.latitude, poiInfo.location.longitude));
    }

    private void showGiftDialog() {
        hideFunction();
        ChatGiftDialogFg.addOnChooseGiftListnner(new ChatGiftDialogFg.OnChooseGiftListnner() {
            @Override
            public void onResult(ChooseGiftModel model) {
                startChatService("gift", new ChatGiftModel(model.getGift_id(), model.getName(), model.getImage(), model.getQuantity()));
            }

            @Override
            public void sayHello() {
                showSayHelloDialog();
            }

            @Override
            public void onClose() {
            }
        });
        // 0 shows the say-hello button, for a chat with someone who is not a friend yet
        ChatGiftDialogFg dialogFg = ChatGiftDialogFg.getInstance(isFriend ? 1 : 0).get();
        if (dialogFg != null && !dialogFg.isAdded()) {
            dialogFg.show(getSupportFragmentManager(), "chatGiftDialog");
        }
    }

    private void showSayHelloDialog() {
        ChatSayHelloFg.addOnSayHelloResultListenner(new ChatSayHelloFg.OnSayHelloResultListenner() {
            @Override
            public void sayHello(String msg_content) {
                startChatService("say_hello", msg_content);
            }

            @Override
            public void close() {
            }
        });
        ChatSayHelloFg sayHelloFg = ChatSayHelloFg.getInstance();
        if (!sayHelloFg.isAdded()) {
            sayHelloFg.show(getSupportFragmentManager(), "chatSayHello");
        }
    }

    private void showResendDialog(final ChatMessageEntity entity) {
        GifDialogUtil.get(this).get().showBaseDialog(0, "", "重新发送该消息？", "取消", "重发", true,
                new GifDialogUtil.OnClickListenner() {
                    @Override
                    public void onViewClick(int id) {
                        if (id == R.id.btn_right) resend(entity);
                    }
                });
    }

    private void resend(ChatMessageEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(getString(R.string.chat_entity), entity);
        msgList.remove(entity);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(this, ChatService.class);
        intent.putExtra(getString(R.string.is_resend), true);
        intent.putExtra(getString(R.string.resend_bundle), bundle);
        intent.putExtra(getString(R.string.chatToUserBean), chatToUserBean);
        startService(intent);
    }

    /**
     * 收下或拒收对方在聊天中送的礼物
     */
    private void answerGift(final ChatMessageEntity entity, final boolean isGet) {
        final ChatGiftModel giftModel = MyApplicaiton.get().getGson().fromJson(entity.getContent(), ChatGiftModel.class);
        if (giftModel == null) return;
        ReceiveGift_Rq model = isGet ? new ReceiveGift_Rq(giftModel.getGet_id(), entity.getRecord_id(), entity.getMsg_id())
                : new ReceiveGift_Rq(giftModel.getGet_id());
        NetworkRequest.OnResultListnner listnner = new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                updateGiftStatus(entity, giftModel, isGet ? "get" : "reject");
                ToastUtils.showLayoutToast(ChattingActivity.this, isGet ? "已收礼" : "已拒收礼物");
            }

            @Override
            public void onError(BaseRespose respose) {
                if (respose != null && "A110".equals(respose.getLang())) {
                    updateGiftStatus(entity, giftModel, "expired");
                } else {
                    CommonUtil.get().showNetWorkErrorToast(respose);
                }
            }
        };
        if (isGet) {
            InterfaceMethods.receiveGift(model, listnner);
        } else {
            InterfaceMethods.rejectGift(model, listnner);
        }
    }

    private void updateGiftStatus(ChatMessageEntity entity, ChatGiftModel giftModel, String status) {
        giftModel.setStatus(status);
        String content = MyApplicaiton.get().getGson().toJson(giftModel);
        ChatMessageOperation.get().updateChatMsgContent(entity.getMsg_id(), content);
        int index = msgList.indexOf(entity);
        if (index >= 0) {
            msgList.get(index).setContent(content);
            adapter.notifyItemChanged(index);
        }
    }

    // ---------------- camera

    private void startCamera(String action, File file, int requestCode) {
        cameraFile = file;
        Intent intent = new Intent(action);
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showLayoutToast(this, "没有可用的相机");
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || cameraFile == null || !cameraFile.exists() || cameraFile.length() == 0) return;
        String path = cameraFile.getAbsolutePath();
        switch (requestCode) {
            case REQUEST_CAMERA_PHOTO:
                hideFunction();
                startChatService("picture", new ChatImgModel.ListBean(null, null, path, 0.0, null, 0.0, 0.0, 0.0, 0.0, path));
                break;
            case REQUEST_CAMERA_VIDEO:
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    int duration = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    sendVideo(path, null, width, height, duration / 1000);
                } catch (Exception e) {
                    LogUtils.showLog("读取视频信息失败" + e);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------- the message list

    private int indexOfMsg(String msgId) {
        if (msgId == null) return -1;
        for (int i = 0; i < msgList.size(); i++) {
            if (msgId.equals(msgList.get(i).getMsg_id())) return i;
        }
        return -1;
    }

    private void updateSendState(String msgId, int state) {
        int index = indexOfMsg(msgId);
        if (index >= 0) {
            msgList.get(index).setSend_states(state);
            adapter.notifyItemChanged(index);
        }
    }

    private void addReceivedMsg(ChatMessageEntity entity) {
        if (entity == null || entity.getUid() != friendId) return;
        if (MyApplicaiton.get().getRoomType() != MyApplicaiton.TYPE_PRIVATE && entity.getIs_private() != 0) return;
        if (indexOfMsg(entity.getMsg_id()) >= 0) return;
        msgList.add(entity);
        adapter.notifyItemInserted(msgList.size() - 1);
        scrollToBottom();
    }

    private void scrollToBottom() {
        if (adapter != null && adapter.getItemCount() > 0) {
            mRecyclerview.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    // ChatService.DataCallback

    @Override
    public void createMsgSucceed(ChatMessageEntity chatMessageEntity) {
        if (chatMessageEntity.getUid() != friendId) return;
        int index = indexOfMsg(chatMessageEntity.getMsg_id());
        if (index >= 0) {
            msgList.set(index, chatMessageEntity);
            adapter.notifyItemChanged(index);
        } else {
            msgList.add(chatMessageEntity);
            adapter.notifyItemInserted(msgList.size() - 1);
        }
        scrollToBottom();
    }

    @Override
    public void sendSucceed(ChatMessageEntity chatMessageEntity) {
        CommonUtil.get().setMsgIsInSending(chatMessageEntity.getMsg_id(), false);
        if (chatMessageEntity.getUid() != friendId) return;
        int index = indexOfMsg(chatMessageEntity.getMsg_id());
        if (index >= 0) {
            msgList.set(index, chatMessageEntity);
            adapter.notifyItemChanged(index);
        } else {
            //礼物消息只在服务器返回后显示
            msgList.add(chatMessageEntity);
            adapter.notifyItemInserted(msgList.size() - 1);
            scrollToBottom();
        }
    }

    @Override
    public void sendError(ChatMessageEntity chatMessageEntity) {
        updateSendState(chatMessageEntity.getMsg_id(), 2);
    }

    @Override
    public void startCompressImgs() {
    }

    @Override
    public void compressVideoSucceed() {
        CommonUtil.get().closeLoading();
    }

    // ChattingUtils.ChatListenner (may be called from a worker thread)

    @Override
    public void changeView(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout == null) return;
                switch (type) {
                    case 0:
                    case 1:
                        refreshLayout.finishRefresh();
                        break;
                    case 2:
                        chattingUtils.loadMoreChatMsg();
                        break;
                    case 3:
                        btnSend.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        btnSend.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void getMsgList(List<ChatMessageEntity> list) {
        final List<ChatMessageEntity> copy = new ArrayList<>(list);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                msgList.clear();
                msgList.addAll(copy);
                adapter.notifyDataSetChanged();
                scrollToBottom();
            }
        });
    }

    @Override
    public void noMsgList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 更早的消息，加在列表顶部
     */
    @Override
    public void updateMsgList(List<ChatMessageEntity> list) {
        final List<ChatMessageEntity> copy = new ArrayList<>(list);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) return;
                refreshLayout.finishRefresh();
                List<ChatMessageEntity> older = new ArrayList<>();
                for (ChatMessageEntity entity : copy) {
                    if (indexOfMsg(entity.getMsg_id()) < 0) older.add(entity);
                }
                msgList.addAll(0, older);
                adapter.notifyDataSetChanged();
                mRecyclerview.scrollToPosition(older.size());
            }
        });
    }

    @Override
    public void addData(final int poi, final ChatMessageEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null || indexOfMsg(entity.getMsg_id()) >= 0) return;
                msgList.add(Math.min(poi, msgList.size()), entity);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
        ChatMessageOperation.get().clearUnreadCount(friendId);
        MyApplicaiton.get().initChattingUid(0);
        if (ChatService.dataCallback == this) ChatService.setDataCallback(null);
        VideoFg.setOnVideoResultListenner(null);
        if (chattingUtils != null) {
            chattingUtils.setChatListenner(null);
            chattingUtils.clearData();
        }
        if (adapter != null) adapter.clearData();
        adapter = null;
        ButterKnife.reset(this);
    }
}
