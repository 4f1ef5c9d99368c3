/*
 * Sends outgoing chat messages in the background: a start-only Service gets one message per start
 * intent, builds or reloads its entity, and takes it through compression, upload and the HTTP
 * send. Work moves between a cached thread pool, AsyncTasks, library callbacks and MyHandler. Each
 * step posts a numbered code, and that code's case in onTaskOk starts the next step. Messages in
 * flight are kept by msg id in chatMessageEntityMap and their parsed content in msgObjectMap.
 * Upload progress goes in the static uploadProgressMap, and the UI learns of creation, success and
 * failure through the static dataCallback. A file message must be in chatMessageEntityMap before
 * its upload ends, because each upload success finds its message there by id.
 */
package com.briradex.xunyan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iceteck.silicompressorr.SiliCompressor;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.chat.model.ChatGiftModel;
import com.briradex.xunyan.chat.model.ChatImgModel;
import com.briradex.xunyan.chat.model.ChatToUserBean;
import com.briradex.xunyan.chat.model.ChatVideoModel;
import com.briradex.xunyan.chat.model.ChatVoiceModel;
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.eventbus.ClosestContactEvent;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.SendChatGift_Rq;
import com.briradex.xunyan.model.requestmodel.UploadChatImg_Rq;
import com.briradex.xunyan.model.requestmodel.UploadFileModel_Rq;
import com.briradex.xunyan.model.resultmodel.BaseUrlModel;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.ChattingUtils;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.FileUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.LubanUtil;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UploadFilePresenter;
import com.briradex.xunyan.utils.uploadFileProgress.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;

public class ChatService extends Service {
    /**
     * Result codes for MyHandler: onTaskOk and onTaskFailed switch on msg.arg1, so each value must
     * stay distinct. SEND_MSG_ERROR is the only code sent through sendHandlerFailed; the others go
     * through the success path.
     */
    private static final int CREATE_UNREAD_CARD_SUCCEED = 0;
    private static final int CREATE_MSG_SUCCEED = 1;
    private static final int SEND_MSG_SUCCEED = 2;
    private static final int SEND_MSG_ERROR = 3;
    private static final int COMPRESS_SUCCEED = 4;
    private static final int UP_LOAD_FILE_SUCCEED = 5;
    private static final int COMPRESS_VIDEO_SUCCEED = 6;
    private static final int UPLOAD_VIDEO_SUCCEED = 7;
    private static final int UPLOAD_VOICE_SUCCEED = 8;
    private static final int COMPRESS_IMGS_SUCCEED = 9;
    private static final int SHOW_LANG = 10;
    private static final int CREAT_IMG_MSG_SUCCEED = 11;
    private static final int START_COMPRESS_IMGS = 12;
    private static final int CREATE_MSG_RESULT = 13;

    /**
     * Picture list of the latest multi-picture start; it is cleared and replaced each time a
     * pictures intent arrives.
     */
    private List<ChatImgModel.ListBean> imgs;
    /**
     * Compressed paths of the latest batch, set by createChatImgMsg; a new batch clears the old
     * list and replaces it.
     */
    private List<String> imgPaths;
    private MyHandler handler;
    /**
     * Resend flag of the latest HTTP send. startSendMsgByHttp reloads it from SpUtils for each
     * message, while onStartCommand and createMsgTask use local flags of the same name.
     */
    private Boolean isReSend = false;
    /**
     * Created lazily by createMsgTask. Because the pool is cached, a start does not wait for
     * another start's message to be built.
     */
    private ExecutorService threadPool;
    private String videoMsgId;
    private String videoThumbPath;
    //压缩前和压缩后
    private String compressFilePath = "compressPath";
    private String localFilePath = "localPath";
    /**
     * Reused by each video compression task: it is cleared, then filled with the source path under
     * localFilePath and the compressed path under compressFilePath.
     */
    private Map<String, String> pathMap;
    /**
     * localPathMap maps msg id to the video's source path, and localPathMsgIdMap maps the other
     * way. Both are created together on the first video, and the reverse map is how
     * COMPRESS_VIDEO_SUCCEED finds the message a compressed file belongs to.
     */
    private Map<String, String> localPathMap;
    private Map<String, String> localPathMsgIdMap;
    /**
     * Source path of the latest video, written in prepareSendMsm and put into the upload request
     * by upLoadVideo.
     */
    private String localPathVideo;
    private ChatVideoModel chatVideoModel;
    /**
     * Static and set through setDataCallback. Every use checks it for null; without it, messages
     * are still sent and saved but the UI is not called.
     */
    public static DataCallback dataCallback = null;
    private File videoFile;
    /**
     * Messages in flight, keyed by msg id, so upload and send callbacks that carry only the id can
     * find the entity. An entry is removed on SEND_MSG_SUCCEED.
     */
    private Map<String, ChatMessageEntity> chatMessageEntityMap;
    /**
     * Parsed content of each message, keyed by msg id and filled in prepareSendMsm; upLoadVideo
     * reads a video's length from it.
     */
    private Map<String, Object> msgObjectMap;
    private final int BITRATE;
    /**
     * Start at 720 by 1280 from the constructor. A compression task replaces both with the video's
     * own size when its width is above zero.
     */
    private int VIDEO_DEFAULT_WIDTH;
    private int VIDEO_DEFAULT_HEIGHT;

    /**
     * Called on every start that has an intent, before any message is parsed, so prepareSendMsm
     * can put into msgObjectMap without a null check.
     */
    private void createMap() {
        if (msgObjectMap == null) {
            msgObjectMap = new HashMap<>();
        }
    }

    private static final String POST_FILE_PATH = "https://files.example";
    private Gson gson;
    private ChatToUserBean chatToUserBean;

    /**
     * BITRATE is final, so it is assigned here once; width and height get defaults that the
     * compression task may overwrite.
     */
    public ChatService() {
        BITRATE = 1200000;
        VIDEO_DEFAULT_WIDTH = 720;
        VIDEO_DEFAULT_HEIGHT = 1280;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new MyHandler(this);
        gson = MyApplicaiton.get().getGson();
        chatMessageEntityMap = new HashMap<>();
        uploadProgressMap = new HashMap<>();
        LogUtils.showLog("----------------------startService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                createMap();
                boolean isReSend = intent.getBooleanExtra(getString(R.string.is_resend), false);
                chatToUserBean = (ChatToUserBean) intent.getSerializableExtra(getString(R.string.chatToUserBean));
                if (isReSend) {
                    Bundle bundle = intent.getBundleExtra(getString(R.string.resend_bundle));
                    ChatMessageEntity entity = bundle.getParcelable(getString(R.string.chat_entity));
                    if (entity != null) {
                        String msgId = entity.getMsg_id();
                        // The flag is stored per msg id so startSendMsgByHttp, which may run much
                        // later inside a callback, can pass it on to sendMsgByHttp.
                        addResendMsg(msgId, isReSend);
                        // State 0 puts the message back to sending before the UI sees it again
                        // through createMsgSucceedResult.
                        entity.setSend_states(0);
                        entity.getItemType();
                        createMsgSucceedResult(entity);
                        // Registered before CREATE_MSG_SUCCEED is posted, since the upload
                        // callbacks that follow look the message up only by id.
                        setSendingChatBean(msgId, entity);
                        //设置消息在发送中的状态
                        CommonUtil.get().setMsgIsInSending(msgId, true);
                        sendHandler(CREATE_MSG_SUCCEED, entity);
                    }
                } else {
                    String chatMsgType = intent.getStringExtra(getString(R.string.chatMsgType));
                    // picture, voice and video take the single-file path that registers the
                    // message for upload. pictures is the gallery batch, and any other type, gift
                    // included, takes the text path.
                    switch (chatMsgType) {
                        case "picture":
                        case "voice":
                        case "video":
                            //调用系统相机和相册直接创建
                            createMsgTask("file", intent, isReSend);
                            break;
                        case "pictures":
                            //从相册选择发送图片
                            if (imgs != null) {
                                imgs.clear();
                                imgs = null;
                            }
                            imgs = (List<ChatImgModel.ListBean>) intent.getSerializableExtra(getString(R.string.chatBean));
                            createMsgTask("pictures", imgs, isReSend);

                            break;
                        default:
                            createMsgTask("text", intent, isReSend);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Saves the flag in SpUtils under the msg id plus the is_resend string. startSendMsgByHttp
     * reads it back with false as the default, so an id never stored counts as a first send.
     */
    private void addResendMsg(String msgId, boolean isReSend) {
        SpUtils.get().putShortBoolean(msgId + getString(R.string.is_resend), isReSend);
    }

    /**
     * Returns null for an empty id or after onDestroy has dropped the map; callers treat null as
     * nothing left to mark or send.
     */
    private ChatMessageEntity getSendingChatBean(String msgId) {
        if (TextUtils.isEmpty(msgId)) return null;
        ChatMessageEntity entity = null;
        if (chatMessageEntityMap != null) {
            entity = chatMessageEntityMap.get(msgId);
        }
        return entity;
    }

    /**
     * Empty ids are ignored, and a second put with the same id replaces the earlier entity.
     */
    private void setSendingChatBean(String msgId, ChatMessageEntity msgBean) {
        if (TextUtils.isEmpty(msgId)) return;
        if (chatMessageEntityMap != null) {
            chatMessageEntityMap.put(msgId, msgBean);
        }
    }

    private void deleteSendingChatBean(String msgId) {
        if (chatMessageEntityMap != null) {
            ChatMessageEntity entity = chatMessageEntityMap.get(msgId);
            if (entity != null) {
                chatMessageEntityMap.remove(msgId);
            }
        }
    }

    /**
     * Runs on an AsyncTask thread. Creates one picture message per compressed file, using the
     * compressed path as both the thumb path and the local path; the handler uploads the file
     * that each message names.
     */
    private void createChatImgMsg(List<String> resultFiles) {
        if (imgPaths != null) {
            imgPaths.clear();
            imgPaths = null;
        }
        imgPaths = resultFiles;
        for (int i = 0; i < resultFiles.size(); i++) {
            ChatImgModel.ListBean listBean = new ChatImgModel.ListBean(null,
                    null, resultFiles.get(i), 0.0, null, 0.0, 0.0,
                    0.0, 0.0, resultFiles.get(i));
            ChatMessageEntity msgBean= ChattingUtils.get().createMsgBean(listBean, "picture", chatToUserBean);
            // This is the two-argument overload, so the batch never passes through prepareMsg.
            // These messages are not saved to the database and get no unread card until
            // SEND_MSG_SUCCEED.
            createMsgSucceedResult(msgBean,i);
        }
    }

    /**
     * Builds the entity on the calling pool thread and marks its id as sending at once, so the
     * flag is set before the UI hears of the message.
     */
    private ChatMessageEntity createMsg(Object msgObj, String msgType) {
        ChatMessageEntity msgBean = ChattingUtils.get().createMsgBean(msgObj, msgType, chatToUserBean);
        CommonUtil.get().setMsgIsInSending(msgBean.getMsg_id(), true);
        return msgBean;
    }

    private void createMsgSucceed(ChatMessageEntity msgBean) {
        sendHandler(CREATE_MSG_SUCCEED, msgBean);
    }

    /**
     * Batch-picture counterpart of the one-argument overload. It posts CREAT_IMG_MSG_SUCCEED with
     * the list index, marks the id as sending, registers the entity for the upload callbacks and,
     * for picture or video, starts its progress at 0.
     */
    private void createMsgSucceedResult(ChatMessageEntity msgBean,int pathIndex) {
        if(msgBean!=null){
            if(handler!=null){
                handler.sendSucessMessage(msgBean, CREAT_IMG_MSG_SUCCEED,pathIndex);
            }
            //设置消息在发送中的状态
            CommonUtil.get().setMsgIsInSending(msgBean.getMsg_id(), true);
            setSendingChatBean(msgBean.getMsg_id(), msgBean);
            if (msgBean.getType().equals("picture") || msgBean.getType().equals("video")) {
                createMsgUploadProgress(msgBean);
            }
        }

    }


    /**
     * Reached through CREATE_MSG_RESULT on the handler, or directly on a resend. Gift messages are
     * left out here; a gift reaches the UI only through sendSucceed or sendError.
     */
    private void createMsgSucceedResult(ChatMessageEntity msgBean) {
        //创建消息成功后，如果消息不是礼物类型，则添加到消息列表中
        if (msgBean != null && dataCallback != null) {
            if(!msgBean.getType().equals("gift")){
                dataCallback.createMsgSucceed(msgBean);
            }
        }

    }
    /**
     * 保存上传进度
     * @param msgBean
     */
    private void createMsgUploadProgress(ChatMessageEntity msgBean) {
        if (uploadProgressMap != null) {
            uploadProgressMap.put(msgBean.getMsg_id(), 0);
        }
    }

    /**
     * Dispatches by message type, first storing the parsed content in msgObjectMap under the msg
     * id. Voice uploads the recorded file, picture compresses then uploads, and video records its
     * paths then compresses. Gift goes to the gift API, and any other type is sent straight over
     * HTTP.
     */
    private void prepareSendMsm(ChatMessageEntity msgBean) {
        switch (msgBean.getType()) {
            case "voice":
                ChatVoiceModel chatVoiceModel = gson.fromJson(msgBean.getContent(), ChatVoiceModel.class);
                msgObjectMap.put(msgBean.getMsg_id(), chatVoiceModel);
                upLoadVoice(chatVoiceModel.getPath(), chatVoiceModel.getLength(), msgBean.getMsg_id());
                break;
            case "picture":
                ChatImgModel.ListBean listBean = gson.fromJson(msgBean.getContent(), ChatImgModel.ListBean.class);
                msgObjectMap.put(msgBean.getMsg_id(), listBean);
                // The thumb path is the file that gets compressed; compressImg passes that same
                // path on as the local path of the upload request.
                compressImg(listBean.getThumb_path(), msgBean.getMsg_id());
                break;
            case "video":
                // chatVideoModel, videoMsgId and localPathVideo are single fields, so they hold
                // the most recent video message.
                chatVideoModel = gson.fromJson(msgBean.getContent(), ChatVideoModel.class);
                msgObjectMap.put(msgBean.getMsg_id(), chatVideoModel);
                videoMsgId = msgBean.getMsg_id();
                if (localPathMap == null) {
                    localPathMap = new HashMap<>();
                    localPathMsgIdMap = new HashMap<>();
                }
                localPathVideo = chatVideoModel.getLocal_path();
                // Recorded in both directions: the compression task returns only paths, and
                // COMPRESS_VIDEO_SUCCEED turns the source path back into this msg id.
                localPathMap.put(msgBean.getMsg_id(), localPathVideo);
                localPathMsgIdMap.put(localPathVideo, msgBean.getMsg_id());
                compressVideo(chatVideoModel);
                break;
            case "gift":
                //礼物
                ChatGiftModel chooseGiftModel = gson.fromJson(msgBean.getContent(), ChatGiftModel.class);
                msgObjectMap.put(msgBean.getMsg_id(), chooseGiftModel);
                sendChatGift(chooseGiftModel, msgBean);
                break;
            default:
                startSendMsgByHttp(msgBean);
                break;
        }
    }

    /**
     * Runs on the handler for CREATE_MSG_SUCCEED. The send starts right after the save is
     * requested rather than after it finishes. The unread card is built in the save callback
     * whether isOk is true or false.
     */
    private void prepareMsg(ChatMessageEntity msgBean) {
        if (msgBean != null) {
            //非礼物消息存进数据库
            if(!msgBean.getType().equals("gift")){
                ChatMessageOperation.get().saveMsg(msgBean).setSaveMsgToRealmListenner(new ChatMessageOperation.SaveMsgToRealmListenner() {
                    @Override
                    public void saveMsgToRealmCallBack(boolean isOk) {
                        createUnreadMsgCard(msgBean, chatToUserBean);
                    }
                });
            }
            prepareSendMsm(msgBean);
        }
    }

    /**
     * Builds the recent-contact card for this conversation and hands it to the handler, which
     * posts a ClosestContactEvent and saves the card. The preview is CommonUtil's title for the
     * type, except for text, which shows the message itself: a text saying hi previews as hi.
     */
    private void createUnreadMsgCard(ChatMessageEntity msgBean, ChatToUserBean uBean) {
        //创建成功后，处理聊天界面数据以及更新UI
        //更新最近联系人数据库
        String msgType = msgBean.getType();
        String content = CommonUtil.get().getUnreadMsgTitle(msgType,msgBean.getFrom_id());
        if (msgType.equals("text")) {
            content = msgBean.getContent();
        }
        // The card id is the friend_ string joined to the receiver id, so every message to one
        // receiver yields the same card id.
        ClosestContact closestContact = new ClosestContact(getString(R.string.friend_) + msgBean.getTo_id(), uBean.getToId(), 0, msgBean.getSend_time(), uBean.getToName(), uBean.getToLogo(), content, msgBean.getType(), msgBean.getType(), msgBean.getIs_private(), msgBean.getSend_time_int(), uBean.getFriend_auth_icon(), uBean.getFriend_sex_icon(), uBean.getFriend_sex_name(), "1");
        sendHandler(CREATE_UNREAD_CARD_SUCCEED, closestContact);
    }

    /**
     * Sends a gift through privateSendGift with the quantity, gift id, receiver and local msg id.
     * On success, the server JSON becomes the entity, which is set to type gift, item type 13 and
     * state 1 before SEND_MSG_SUCCEED. On error, the original entity goes to SEND_MSG_ERROR
     * without a state change.
     */
    private void sendChatGift(ChatGiftModel chooseGiftModel, ChatMessageEntity finalMsgBean) {
        SendChatGift_Rq sendChatGift_rq = new SendChatGift_Rq(chooseGiftModel.getQuantity(), chooseGiftModel.getGet_id(), chatToUserBean.getToId(), finalMsgBean.getMsg_id());
        InterfaceMethods.privateSendGift(sendChatGift_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose baseRespose, String json) {
                ChatMessageEntity msgBean = gson.fromJson(json, ChatMessageEntity.class);
                msgBean.setUid(chatToUserBean.getToId());
                msgBean.setItemtype(13);
                msgBean.setType("gift");
                msgBean.setSend_states(1);
                //保存到数据库
                sendHandler(SEND_MSG_SUCCEED, msgBean);
            }

            @Override
            public void onError(BaseRespose baseRespose) {
                CommonUtil.get().showNetWorkErrorToast(baseRespose);
                sendHandlerFailed(SEND_MSG_ERROR, finalMsgBean);
            }
        });
    }

    /**
     * A null path returns at once and posts nothing. On success, the server JSON travels as
     * msg.obj, while the msg id and path go in a bundle that UPLOAD_VOICE_SUCCEED reads from the
     * message data.
     */
    private void upLoadVoice(String path, long length, String msgId) {
        if (path == null) return;
        File file = new File(path);
        UploadFileModel_Rq uploadFileModel_rq = new UploadFileModel_Rq("file", UploadFilePresenter.CHAT, chatToUserBean.getToId(), null, length);
        UploadFilePresenter.uploadChatAudio(file, uploadFileModel_rq, new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose baseRespose, String json) {
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.msg_id), msgId);
                bundle.putString(getString(R.string.voice_path), path);
                //上传成功，用获取的地址发送聊天
                handler.sendSucessMessage(json, bundle, UPLOAD_VOICE_SUCCEED);
            }

            @Override
            public void onError(BaseRespose baseRespose) {
                CommonUtil.get().showNetWorkErrorToast(baseRespose);
                // Only a message still registered under its id is marked state 2 and reported.
                ChatMessageEntity msgBean = getSendingChatBean(msgId);
                if (msgBean != null) {
                    msgBean.setSend_states(2);
                    sendHandlerFailed(SEND_MSG_ERROR, msgBean);
                }
            }
        });
    }

    /**
     * Compresses a single picture, then moves to the main thread with COMPRESS_SUCCEED. A
     * compression error marks the message state 2 (failed).
     */
    public void compressImg(String path, String msgId) {
        LubanUtil.compressImg(path).setOnCompressListenner(new LubanUtil.OnCompressListenner() {
            @Override
            public void onSuccees(String outPath,File outFile) {
                //需要在压缩成功后，保存压缩文件发送成功后删除
                SpUtils.get().putShortStr(outPath, outPath);
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.msg_id), msgId);
                // The original path, not the compressed one, goes on as the local path of the
                // upload request.
                bundle.putString(getString(R.string.local_path), path);
                handler.sendSucessMessage(outFile, bundle, COMPRESS_SUCCEED);
            }

            @Override
            public void onError() {
                ChatMessageEntity msgBean = getSendingChatBean(msgId);
                if (msgBean != null) {
                    msgBean.setSend_states(2);
                    sendHandlerFailed(SEND_MSG_ERROR, msgBean);
                }
            }
        });
    }

    /**
     * Batch compression. Outputs are collected in the order they complete, and the list is handed
     * on only once every input path has produced one or failed. For example, with 3 paths of which
     * one fails, the two messages are sent on the third result.
     */
    private void compressImgs(List<String> paths) {
        // Both callbacks share these. failed is a one-element array so the anonymous listener can
        // increment it.
        List<String>resultFiles=new ArrayList<>();
        final int[] failed = {0};
        LubanUtil.get().compressImgs(paths).setOnCompressListenner(new LubanUtil.OnCompressListenner() {
            @Override
            public void onSuccees(String outPath,File outFile) {
                resultFiles.add(outPath);
                // Fires only when successes plus failures reach the input count. If every path
                // fails, an empty list is still sent and no message is created.
                if(resultFiles.size()+failed[0]==paths.size()){
                    handler.sendSucessMessage(resultFiles,COMPRESS_IMGS_SUCCEED);
                }
            }

            @Override
            public void onError() {
                failed[0]++;
                if(resultFiles.size()+failed[0]==paths.size()){
                    handler.sendSucessMessage(resultFiles,COMPRESS_IMGS_SUCCEED);
                }
            }
        });
    }

    /**
     * Runs createChatImgMsg off the handler thread. Only params[0] is read, so one execute call
     * handles one batch.
     */
    class CreateImgMsgAsyncTask extends AsyncTask<List<String>, Void, Void>
    {

        @Override
        protected Void doInBackground(List<String>[] params) {
            if(params!=null){
                List<String>resultFiles=params[0];
                createChatImgMsg(resultFiles);
            }
            return null;
        }
    }
    private void upLoadImages(List<File> imagList) {
        UploadFilePresenter.upLoadMultiImg(imagList, UploadFilePresenter.CHAT, chatToUserBean.getToId(), new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose baseRespose, String json) {
                handler.sendSucessMessage(json);
            }

            @Override
            public void onError(BaseRespose baseRespose) {
                CommonUtil.get().showNetWorkErrorToast(baseRespose);
            }
        });
    }

    //压缩视频
    private void compressVideo(ChatVideoModel chatVideoModel) {
        // Shows the compress dialog with the service as its context, then starts compression.
        CommonUtil.get().showCompressFileDialog(this);
        startCompressVideo(chatVideoModel);
    }

    /**
     * Compresses one video with SiliCompressor into videoFile's directory and returns the source
     * and compressed paths to onPostExecute on the UI thread.
     */
    class VideoCompressAsyncTask extends AsyncTask<ChatVideoModel, String, Map<String, String>> {

        Context mContext;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected Map<String, String> doInBackground(ChatVideoModel... paths) {
            String filePath = null;
            ChatVideoModel chatVideoModel = paths[0];
            String videoPath = chatVideoModel.getLocal_path();
            int w = chatVideoModel.getWidth();
            int h = chatVideoModel.getHeight();
            // A width of 0 means the model carries no size, so the defaults stay; otherwise both
            // sides are copied, even a zero height.
            if (w > 0) {
                VIDEO_DEFAULT_WIDTH = w;
                VIDEO_DEFAULT_HEIGHT = h;
            }
            // startCompressVideo sets videoFile before execute. A URISyntaxException leaves
            // filePath null, but the map is still filled.
            if (videoFile != null) {
                String destinationPath = videoFile.getPath();
                try {
                    filePath = SiliCompressor.with(mContext).compressVideo(videoPath, destinationPath);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                if (pathMap == null) pathMap = new HashMap<>();
                pathMap.clear();
                pathMap.put(localFilePath, videoPath);
                pathMap.put(compressFilePath, filePath);
            }
            // Returns the shared field itself, not a copy.
            return pathMap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Map<String, String> stringStringMap) {
            String compressPath = stringStringMap.get(compressFilePath);
            String localPath = stringStringMap.get(localFilePath);
            Bundle bundle = new Bundle();
            bundle.putString(compressFilePath, compressPath);
            bundle.putString(localFilePath, localPath);
            sendHandler(COMPRESS_VIDEO_SUCCEED, bundle);
            // Registers the compressed path under itself for deletion after upload, as compressImg
            // does for pictures.
            SpUtils.get().putShortStr(compressPath, compressPath);
            stringStringMap.clear();
        }
    }

    //开始压缩
    private void startCompressVideo(ChatVideoModel chatVideoModel) {
        videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/youxun/videos");
        if (videoFile.mkdirs() || videoFile.isDirectory()) {
            new VideoCompressAsyncTask(this).execute(chatVideoModel);
        }
    }

    /**
     * Logs the name and size of a compressed file. Bytes divided by 1024 give KB, and 1024 KB or
     * more is shown in MB: 3,145,728 bytes gives 3072.0, shown as 3.0 MB, and 512,000 bytes shows
     * as 500.0 KB.
     */
    private void LogCompressText(String compressedFilePath) {
        File file = new File(compressedFilePath);
        float length = file.length() / 1024f;
        // Size in KB
        String value;
        if (length >= 1024) value = length / 1024f + " MB";
        else
            value = length + " KB";
        String text = String.format(Locale.US, "%s\nName: %s\nSize: %s", getString(R.string.choose_file), file.getName(), value);
        LogUtils.showLog("text" + text);
        LogUtils.showLog("compressedFilePath" + file.getAbsolutePath() + value);
    }

    /**
     * 上传视频
     *
     * @param path
     */
    private void upLoadVideo(String path, String msgId) {
        if (path == null) {
            LogUtils.showLog("视频路径为空");
            return;
        }
        int videoLengTh = 0;
        if (msgObjectMap != null) {
            ChatVideoModel chatVideoModel = (ChatVideoModel) msgObjectMap.get(msgId);
            if (chatVideoModel != null) {
                videoLengTh = chatVideoModel.getLength();
            }
        }
        UploadFileModel_Rq uploadFileModel_rq = new UploadFileModel_Rq("file", UploadFilePresenter.CHAT, chatToUserBean.getToId(), localPathVideo, videoLengTh);
        LogUtils.showLog("-----------------" + MyApplicaiton.get().getGson().toJson(uploadFileModel_rq));
        File file = new File(path);
        startUploadOneFile(getUploadFileUrl(), "video", file, msgId, uploadFileModel_rq);
    }

    private void uploadImg(File file, String path, String msgId) {
        UploadChatImg_Rq uploadFileModel_rq = new UploadChatImg_Rq("file", UploadFilePresenter.CHAT, chatToUserBean.getToId(), path);
        startUploadOneFile(getUploadFileUrl(), "picture", file, msgId, uploadFileModel_rq);

    }

    /**
     * Joins the web base and the file path from the first entry of the upload config; with no
     * config both parts stay empty. startUploadOneFile sends the api name separately.
     */
    private String getUploadFileUrl() {
        BaseUrlModel baseUrlModel = ConfigUtil.get().getApiUrl("upload");
        String API_FILE_NOW = "";
        String API_WEB_NOW = "";
        if (baseUrlModel != null) {
            BaseUrlModel.UrlBeanX urlBeanX = baseUrlModel.getUrl().get(0);
            API_FILE_NOW = urlBeanX.getApi_file();
            API_WEB_NOW = urlBeanX.getApi_web();
        }
        String result = API_WEB_NOW + API_FILE_NOW;
        return result;
    }

    /**
     * Success code for an upload, chosen by startUploadOneFile from the message type and read when
     * the response arrives; it is -1 before the first upload.
     */
    private int handlerWhat = -1;

    /**
     * Posts one file with progress. picture maps to upload_img under form key image with
     * UP_LOAD_FILE_SUCCEED, and video maps to upload_video under key video with
     * UPLOAD_VIDEO_SUCCEED. Other types leave the api name and key null. OkHttp calls back on its
     * own threads, so results go through the handler.
     */
    private void startUploadOneFile(String fileUrl, String msgType, File file, String msgId, BaseObjectModel baseObjectModel) {
        String apiData = null;
        String keyFile = null;
        switch (msgType) {
            case "picture":
                handlerWhat = UP_LOAD_FILE_SUCCEED;
                apiData = "upload_img";
                keyFile = "image";
                break;
            case "video":
                handlerWhat = UPLOAD_VIDEO_SUCCEED;
                apiData = "upload_video";
                keyFile = "video";
                break;
        }
        UploadFilePresenter.postFile(fileUrl, apiData, keyFile, baseObjectModel, new ProgressListener() {
            @Override
            public void onProgress(long totalBytes, long remainingBytes, boolean done) {

            }

            @Override
            public void onProgress2(int progress) {
                //上传进度
                if (progress == 0) return;
                MyApplicaiton.get().updateProgress(msgId, progress);
                progressResult(msgId,progress);
                updateProgress(msgId,progress);
                EventUtils.postEvent(new ChattingEvent(26,msgId));
            }
        }, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.showLog("-----------上传文件报错" + e);
                ChatMessageEntity msgBean = getSendingChatBean(msgId);
                if (msgBean != null) {
                    msgBean.setSend_states(2);
                    sendHandlerFailed(SEND_MSG_ERROR, msgBean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                //上传压缩文件发送成功后删除
                FileUtil.deleteFile(SpUtils.get().getShortStr(file.getAbsolutePath(), ""));
                //图片上传的url
                String filePath;
                if (response != null) {
                    try {
                        String accept = response.body().string().toString().trim();
                        BaseRespose baseRespose = MyApplicaiton.get().getGson().fromJson(accept, BaseRespose.class);
                        // Status 1 is success. The json part is serialized back to a string and
                        // posted with the msg id as msg.obj, so both upload success cases read
                        // their bundle from obj, not from the data.
                        if (baseRespose.getStateus() == 1) {
                            filePath = MyApplicaiton.get().getGson().toJson(baseRespose.getJson());
                            LogUtils.showLog("上传文件成功" + filePath);
                            Bundle bundle = new Bundle();
                            bundle.putString(getString(R.string.msg_id), msgId);
                            bundle.putString(getString(R.string.upload_chat_img_result), filePath);
                            sendHandler(handlerWhat, bundle);
                        } else {
                            // When lang matches the A040 resource, its text from ConfigUtil is
                            // toasted through SHOW_LANG. The message is marked failed for every
                            // status other than 1.
                            if (baseRespose.getLang().equals(getString(R.string.A040))) {
                                sendHandler(SHOW_LANG, ConfigUtil.get().getLang(baseRespose.getLang()));
                            }
                            ChatMessageEntity msgBean = getSendingChatBean(msgId);
                            if (msgBean != null) {
                                msgBean.setSend_states(2);
                                sendHandlerFailed(SEND_MSG_ERROR, msgBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.showLog("-----------上传文件报错" + e);
                        ChatMessageEntity msgBean = getSendingChatBean(msgId);
                        if (msgBean != null) {
                            msgBean.setSend_states(2);
                            sendHandlerFailed(SEND_MSG_ERROR, msgBean);
                        }
                    }
                }
            }
        }, file);
    }

    /**
     * Static progress hook that holds a single listener; setting a new one replaces the old.
     */
    public interface OnUploadProgressResultListenner{
        void onProgress(String msgId,int progress);
    }
    public static OnUploadProgressResultListenner onUploadProgressResultListenner=null;

    public static void setOnUploadProgressResultListenner(OnUploadProgressResultListenner listenner) {
        onUploadProgressResultListenner = listenner;
    }

    private void progressResult( String msgId,int progress) {
        if(onUploadProgressResultListenner!=null){
            onUploadProgressResultListenner.onProgress(msgId,progress);
        }
    }

    private void updateProgress( String msgId,int progress) {
        if(uploadProgressMap !=null){
            uploadProgressMap.put(msgId,progress);
        }
    }

    private void deleteProgress( String msgId) {
        if(uploadProgressMap !=null){
            uploadProgressMap.remove(msgId);
        }
    }

    /**
     * The upload JSON replaces the local video model as the content that is sent.
     */
    private void prepareSendVideo(String json, String msgId) {
        ChatMessageEntity msgBean = getSendingChatBean(msgId);
        if (msgBean != null) {
            msgBean.setContent(json);
            startSendMsgByHttp(msgBean);
        }
    }

    /**
     * Final step for every type except gift. The resend flag is read back from SpUtils under this
     * msg id. Success posts SEND_MSG_SUCCEED; an error sets state 2 and posts SEND_MSG_ERROR.
     */
    private void startSendMsgByHttp(ChatMessageEntity msgBean) {
        LogUtils.showLog("------------startSendMsgByHttp" + msgBean.getContent());
        isReSend = SpUtils.get().getShortBoolean(msgBean.getMsg_id() + getString(R.string.is_resend), false);
        ChattingUtils.get().sendMsgByHttp(msgBean, isReSend, new ChattingUtils.SendMsgByHttpListenner() {
            @Override
            public void onSucceed(ChatMessageEntity msgBean) {
                sendHandler(SEND_MSG_SUCCEED, msgBean);
            }

            @Override
            public void onError(ChatMessageEntity msgBean) {
                msgBean.setSend_states(2);
                sendHandlerFailed(SEND_MSG_ERROR, msgBean);
            }
        });
    }

    /**
     * onTaskOk later switches on this code as msg.arg1 and casts obj to the type that code
     * expects. Each call must therefore pass the matching type, such as a Bundle for
     * UP_LOAD_FILE_SUCCEED or a List for START_COMPRESS_IMGS.
     */
    private void sendHandler(int taskOk, Object obj) {
        if (handler != null) {
            handler.sendSucessMessage(obj, taskOk);
        }
    }

    private void sendHandlerFailed(int taskError, Object obj) {
        if (handler != null) {
            handler.sendFailedMessage(obj, taskError);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localPathMap != null) {
            localPathMap.clear();
            localPathMap = null;
        }
        if (chatMessageEntityMap != null) {
            chatMessageEntityMap.clear();
            chatMessageEntityMap = null;
        }
        if(pathMap != null) {
            pathMap.clear();
            pathMap= null;
        }
        if(uploadProgressMap != null) {
            uploadProgressMap.clear();
            uploadProgressMap= null;
        }
    }

    public DataCallback getDataCallback() {
        return dataCallback;
    }

    public static void setDataCallback(DataCallback dataCallback) {
        ChatService.dataCallback = dataCallback;
    }

    /**
     * Implemented by the UI. createMsgSucceed is called for each new non-gift message, sendSucceed
     * and sendError report each outcome, and compressVideoSucceed follows a finished video
     * compression.
     */
    public interface DataCallback {
        void createMsgSucceed(ChatMessageEntity chatMessageEntity);

        void sendSucceed(ChatMessageEntity chatMessageEntity);

        void sendError(ChatMessageEntity chatMessageEntity);

        void startCompressImgs();

        void compressVideoSucceed();

    }
    /**
     * Static map from msg id to upload percent. Entries start at 0, follow onProgress2 and are
     * removed on a successful send.
     */
    public static Map<String,Integer> uploadProgressMap=null;
    /**
     * Receives the service from TaskHandler with each message. onTaskOk switches on msg.arg1, and
     * onTaskFailed handles only SEND_MSG_ERROR.
     */
    static class MyHandler extends TaskHandler<ChatService> {
        public MyHandler(ChatService service) {
            super(service);
        }

        @Override
        public void onTaskOk(ChatService service, Message msg) {
            super.onTaskOk(service, msg);
            switch (msg.arg1) {
                case CREATE_UNREAD_CARD_SUCCEED:
                    ClosestContact closestContact = (ClosestContact) msg.obj;
                    EventUtils.postEvent(new ClosestContactEvent(2,closestContact));
                    //保存到数据库
                    CommonUtil.get().saveUnreadCard(closestContact);
                    break;
                //创建消息成功后，准备发送消息
                case CREATE_MSG_SUCCEED:
                    ChatMessageEntity mBean = (ChatMessageEntity) msg.obj;
                    service.prepareMsg(mBean);
                    break;
                //发送消息成功
                case SEND_MSG_SUCCEED:
                    ChatMessageEntity msgBean = (ChatMessageEntity) msg.obj;
                    // With a callback set, the UI gets the result; only when no callback is set is
                    // the in-sending flag cleared here.
                    if (dataCallback != null) {
                        dataCallback.sendSucceed(msgBean);
                    } else {
                        CommonUtil.get().setMsgIsInSending(msgBean.getMsg_id(), false);
                    }
                    //创建未读
                    service.createUnreadMsgCard(msgBean, service.chatToUserBean);
                    //保存到数据库
                    ChattingUtils.get().saveMsgToRealm(msgBean);
                    service.deleteProgress(msgBean.getMsg_id());
                    service.deleteSendingChatBean(msgBean.getMsg_id());
                    break;
                case COMPRESS_SUCCEED://压缩成功上传文件
                    File outFile = (File) msg.obj;
                    // compressImg sends this code with the three-argument form, so the ids are in
                    // the message data and the compressed File is in obj.
                    Bundle bundle = msg.getData();
                    String msgId = bundle.getString(service.getString(R.string.msg_id));
                    String localPath = bundle.getString(service.getString(R.string.local_path));
                    service.uploadImg(outFile, localPath, msgId);
                    break;
                case UP_LOAD_FILE_SUCCEED://上传文件成功，准备发送消息
                    Bundle bundle1 = (Bundle) msg.obj;
                    String msgId1 = bundle1.getString(service.getString(R.string.msg_id));
                    String json = bundle1.getString(service.getString(R.string.upload_chat_img_result)).trim();
                    ChatMessageEntity msgBeanUpLoadOk = service.getSendingChatBean(msgId1);
                    if (msgBeanUpLoadOk != null) {
                        msgBeanUpLoadOk.setContent(json);
                        service.startSendMsgByHttp(msgBeanUpLoadOk);
                    }
                    break;
                //开始上传压缩视频
                case COMPRESS_VIDEO_SUCCEED:
                    if(dataCallback != null) {
                        dataCallback.compressVideoSucceed();
                    }
                    Bundle bundle2 = (Bundle) msg.obj;
                    // The compression result holds only paths, so the msg id is found through the
                    // source path recorded in prepareSendMsm.
                    String msgIdVideo = service.localPathMsgIdMap.get(bundle2.getString(service.localFilePath));
                    LogUtils.showLog("原地址===" + service.localFilePath);
                    LogUtils.showLog("压缩后的地址===" + service.compressFilePath);
                    service.upLoadVideo(bundle2.getString(service.compressFilePath), msgIdVideo);
                    break;
                //上传视频成功，准备发送消息
                case UPLOAD_VIDEO_SUCCEED:
                    Bundle bundle3 = (Bundle) msg.obj;
                    String msgId3 = bundle3.getString(service.getString(R.string.msg_id));
                    String json3 = bundle3.getString(service.getString(R.string.upload_chat_img_result)).trim();
                    service.prepareSendVideo(json3, msgId3);
                    break;
                //上传语音成功，准备发送消息
                case UPLOAD_VOICE_SUCCEED:
                    Bundle data = msg.getData();
                    String msgId4 = data.getString(service.getString(R.string.msg_id));
                    String voiceUrl = data.getString(service.getString(R.string.voice_path));
                    ChatMessageEntity msgBean3 = service.getSendingChatBean(msgId4);
                    if (msgBean3 != null) {
                        // The upload JSON, not the local voice model, becomes the content that is
                        // sent.
                        msgBean3.setContent((String) msg.obj);
                        service.startSendMsgByHttp(msgBean3);
                    }
                    break;
                case COMPRESS_IMGS_SUCCEED:
                    List<String> resultFiles = (List)msg.obj;
                    // Message creation for the batch moves to an AsyncTask; each created message
                    // comes back here as CREAT_IMG_MSG_SUCCEED.
                    service.new CreateImgMsgAsyncTask().execute(resultFiles);
                    break;
                case SHOW_LANG:
                    String jsonLang = (String) msg.obj;
                    ToastUtils.showLayoutToast(service, jsonLang);
                    break;
                case CREAT_IMG_MSG_SUCCEED:
                    ChatMessageEntity chatMessageEntity = (ChatMessageEntity) msg.obj;
                    // The message's own picture names its compressed file: the service's
                    // imgPaths and imgs belong to the latest batch, which can start before the
                    // messages of the one before it are handled here.
                    ChatImgModel.ListBean picture = MyApplicaiton.get().getGson().fromJson(chatMessageEntity.getContent(), ChatImgModel.ListBean.class);
                    if (chatMessageEntity != null && dataCallback != null) {
                        if(!chatMessageEntity.getType().equals("gift")){
                            dataCallback.createMsgSucceed(chatMessageEntity);
                        }
                    }
                    // Both the file and the request path are the compressed path. A single picture
                    // instead sends its original path in the request.
                    service.uploadImg(new File(picture.getLocal_path()),picture.getLocal_path(),chatMessageEntity.getMsg_id());
                    break;
                case START_COMPRESS_IMGS:
                    List<String>paths = (List<String>)msg.obj;
                    // Compression starts here on the handler, using the local paths gathered in
                    // createMsgTask.
                    service.compressImgs(paths);
                    break;
                //创建消息结束，结果返回
                case CREATE_MSG_RESULT:
                    ChatMessageEntity msgBean1 = (ChatMessageEntity) msg.obj;
                    service.createMsgSucceedResult(msgBean1);
                    break;
            }
        }


        @Override
        public void onTaskFailed(ChatService service, Message msg) {
            super.onTaskFailed(service, msg);
            // Non-gift messages are saved with their current state, and the UI is told. The
            // in-sending flag is cleared whether or not a callback is set.
            if (msg.arg1 == ChatService.SEND_MSG_ERROR) {
                ChatMessageEntity msgBean = (ChatMessageEntity) msg.obj;
                if(!msgBean.getType().equals("gift")){
                    //存进数据库
                    ChattingUtils.get().saveMsgToRealm(msgBean);
                }
                if (dataCallback != null) {
                    dataCallback.sendError(msgBean);
                }
                CommonUtil.get().setMsgIsInSending(msgBean.getMsg_id(), false);
            }
        }
    }


    /**
     * Builds the message on a pool thread. Text and file messages post CREATE_MSG_RESULT before
     * CREATE_MSG_SUCCEED, so the UI gets the message before sending starts. pictures only collects
     * the local paths and passes them to START_COMPRESS_IMGS.
     */
    private void createMsgTask(String msgType, Object object,boolean isReSend) {
        if (threadPool == null) {
            threadPool = Executors.newCachedThreadPool();
        }
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                switch (msgType) {
                    case "text": {
                        //创建消息体model
                        Intent intent = (Intent) object;
                        Object msgObj = intent.getSerializableExtra(getString(R.string.chatBean));
                        String chatMsgType = intent.getStringExtra(getString(R.string.chatMsgType));
                        ChatMessageEntity msgBean = createMsg(msgObj, chatMsgType);
                        addResendMsg(msgBean.getMsg_id(), isReSend);
                        sendHandler(CREATE_MSG_RESULT, msgBean);
                        createMsgSucceed(msgBean);
                        break;
                    }
                    case "file": {
                        Intent intent = (Intent) object;
                        Object msgObj = intent.getSerializableExtra(getString(R.string.chatBean));
                        String chatMsgType = intent.getStringExtra(getString(R.string.chatMsgType));
                        ChatMessageEntity msgBean = createMsg(msgObj, chatMsgType);
                        // Only file messages are registered here, because their upload callbacks
                        // look them up by id; a text message is passed along as the object itself.
                        setSendingChatBean(msgBean.getMsg_id(), msgBean);
                        addResendMsg(msgBean.getMsg_id(), isReSend);
                        sendHandler(CREATE_MSG_RESULT, msgBean);
                        createMsgSucceed(msgBean);
                        break;
                    }
                    case "pictures":
                        List<ChatImgModel.ListBean> paths = (List<ChatImgModel.ListBean>) object;
                        if (paths != null) {
                            List<String> imgs = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                imgs.add(paths.get(i).getLocal_path());
                            }
                            sendHandler(START_COMPRESS_IMGS, imgs);
                        }
                        break;
                }
            }
        });
    }
}
