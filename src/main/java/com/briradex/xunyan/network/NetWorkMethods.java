package com.briradex.xunyan.network;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.LoadDialog;
import com.briradex.xunyan.db.realm.entity.ApiDetailEntity;
import com.briradex.xunyan.db.realm.entity.ApiEntity;
import com.briradex.xunyan.db.realm.operration.ApiOperation;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.general.ApiDataModel;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.BasePost_Rq;
import com.briradex.xunyan.model.requestmodel.UpLoadFile_Rq;
import com.briradex.xunyan.model.resultmodel.BaseUrlModel;
import com.briradex.xunyan.network.apiloader.BaseApiLoader;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.network.entity.RepeatedModel_Rq;
import com.briradex.xunyan.utils.AESUtils;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GsonUtils;
import com.briradex.xunyan.utils.Log;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.NetworkUtils;
import com.briradex.xunyan.utils.RequestBodyUtils;
import com.briradex.xunyan.utils.TimeUtils;
import com.briradex.xunyan.utils.ToastUtils;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * 网路请求类
 */

public class NetWorkMethods {
    /**
     * The single instance, created on the first call to get() and reused for every later request.
     */
    private static NetWorkMethods netWorkUtil;
    /**
     * Message codes for netWorkHandler, set as Message.what by sendStrHandler and dispatched in
     * MyHandler.onTaskOk. NET_WORK_ERROR carries a RepeatedModel_Rq and starts a retry,
     * CATCH_ERROR carries the caught exception, GENERAL_ERROR carries the response string, and the
     * rest carry nothing and only show a toast.
     */
    private static final int NET_WORK_ERROR = 1;
    private static final int COMMIT_DATA_ERROR = 2;
    private static final int ALL_API_ERROR = 3;
    private static final int GENERAL_ERROR = 4;
    private static final int NO_NET_WORK = 5;
    private static final int DATA_NULL = 6;
    private static final int CATCH_ERROR = 7;
    private static final int API_DATA_NULL = 8;

    private static final int NET_WORK_SUCCEED = 0;

    /**
     * Web base URL and file path of the URL entry that updataApi selected last. They are static
     * and overwritten before each send, so a request built afterwards reads whatever entry was
     * chosen most recently.
     */
    private static String API_WEB_NOW = "";
    private static String API_FILE_NOW = "";
    /**
     * Timeout handed to every BaseApiLoader; it starts at 10 in the constructor and is replaced by
     * BaseUrlModel.getTimess() each time updataApi finds the list.
     */
    private int API_TIME_OUT;
    //如果NET_WORK_STATUS是1表示需要uid和token方式的请求，如果是0则直接请求
    private static final int NET_WORK_STATUS0 = 0;//不需要uid
    private static final int NET_WORK_STATUS1 = 1;//需要uid
    /**
     * Status given to responses that are built locally when a request cannot start or no URL is
     * left; netWorkResult's case -1 and onErrorResult both use it.
     */
    private static final int NET_WORK_STATUS_1 = -1;

    /**
     * Request mode for the next send, rewritten by initIsNeedUid or initDefaultArguments just
     * before it is read. Because it is an instance field on the singleton, the value seen by a
     * request is the one set by the latest call.
     */
    private int NET_WORK_TYPE = 0;
    /**
     * Result slot for apiIsCanUse; the recursive calls write into it and the outermost call
     * returns it, so it must not be read by anything between those calls.
     */
    private int apiCanUse;
    /**
     * Index where startRequest3 and the upload methods begin their search for a usable URL.
     */
    private int BASE_API_URL_INDEX;
    /**
     * Values for netWorkType: startRequest sends 1 with uid and token and 0 without them, and its
     * switch has no branch for any other value, so nothing is sent.
     */
    public final int NEED_UID_OR_TOKEN = 1;
    public final int NOT_NEED_UID_OR_TOKEN = 0;
    public final int UPLOAD_FILE_BY_UID = 2;
    // Keyed by each request's listener, so that a retry resends its own request.
    Map<ResultChangeListenner, Object> objectMap = new WeakHashMap<>();
    /**
     * Weak keys let an entry vanish once the listener is no longer referenced elsewhere; a later
     * put for the same listener replaces its earlier ApiDataModel.
     */
    Map<ResultChangeListenner, ApiDataModel> apiDataModelMap = new WeakHashMap<>();
    /**
     * Created on demand by getGson() and used to serialize payloads and json-type responses.
     */
    private Gson gson;
    /**
     * Receives every toast, dialog-close and retry message; created once in the constructor and
     * never replaced.
     */
    private final MyHandler netWorkHandler;
    /**
     * Realm field name matched in the error-record queries on ApiDetailEntity and ApiEntity.
     */
    private String fieldName = "apiIndex";
    /**
     * A response whose lang equals this value is treated as a failure of the current URL, and
     * netWorkSucceed asks for the next index instead of delivering the response.
     */
    private String SYSTEM_ERROR = "0000";
    /**
     * Result holder for initDefaultArguments. errorType 1 means data was encrypted and the index
     * search ran, in which case canUseIndex may still be -1. Code -2 means no ApiDataModel was
     * configured and -3 means the payload produced no data; in those two cases canUseIndex keeps
     * its default of 0.
     */
    class ReuqstModel {
        private ApiDataModel apiDataModel;
        private String data;
        private int canUseIndex;
        private int errorType;

        ReuqstModel() {
        }

        ReuqstModel(ApiDataModel apiDataModel, String data, int canUseIndex) {
            this.apiDataModel = apiDataModel;
            this.data = data;
            this.canUseIndex = canUseIndex;
        }

        public int getErrorType() {
            return errorType;
        }

        public void setErrorType(int errorType) {
            this.errorType = errorType;
        }

        public ApiDataModel getApiDataModel() {
            return apiDataModel;
        }

        public void setApiDataModel(ApiDataModel apiDataModel) {
            this.apiDataModel = apiDataModel;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getCanUseIndex() {
            return canUseIndex;
        }

        public void setCanUseIndex(int canUseIndex) {
            this.canUseIndex = canUseIndex;
        }

    }

    /**
     * Sets the default timeout and start index and creates the handler that every later
     * sendStrHandler call posts to.
     */
    private NetWorkMethods() {
        API_TIME_OUT = 10;
        BASE_API_URL_INDEX = 0;
        netWorkHandler = new MyHandler(this);
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static NetWorkMethods get() {
        if (netWorkUtil == null) {
            netWorkUtil = new NetWorkMethods();
        }
        return netWorkUtil;
    }

    /**
     * 网络请求结果监听
     * NET_WORK_ERROR 网络请求失败，改用下一个API重试
     * COMMIT_DATA_ERROR 提交数据出错
     * ALL_API_ERROR 所提供的所有有效API Url请求失败
     */

    public interface ResultChangeListenner {
        void onResult(BaseRespose respose, String jsonStr);

        void onError(BaseRespose respose, String jsonStr);
    }

    /**
     * 网络请求
     *
     * @param apiListName   apiList的标示
     * @param apiIndex      api的索引
     * @param object        数据加密来源
     * @param apiDataModel  获取初始化数据
     * @param netWorkType   表示是需要用uid请求还是不需要
     * @param listenner     请求结果回调
     */

    public void startNextRequest(String apiListName, int apiIndex, Object object, ApiDataModel apiDataModel, int netWorkType, ResultChangeListenner listenner) {
        // This is the retry entry that MyHandler uses after a failure, with apiIndex already moved
        // forward by one. It stores the payload and ApiDataModel under the listener again,
        // encrypts again, and searches for the first usable index at or after apiIndex. When there
        // is no connection, checkNetWork has already reported the failure.
        boolean isConnect = checkNetWork(listenner);
        if (!isConnect) return;
        initApiDataMap(listenner, apiDataModel);
        initRqModelMap(listenner, object);
        String data = getData(object);
        // On this path only the DATA_NULL toast is posted; the listener is not called here.
        if (data == null) {
            netWorkHandler.sendEmptyMessage(DATA_NULL);
            return;
        }
        int canUseIndex = getCanUseAPiIndex(apiListName, apiIndex);
        // Example: the list has 3 URLs and index 2 failed, so the retry asks for index 3.
        // apiIsCanUse finds no record and returns 3, and 3 is not below the size 3, so -1 comes
        // back. The status -1 response then reaches netWorkResult, which posts ALL_API_ERROR and
        // calls onError.
        if (canUseIndex != -1) {
            prepareBasePostModel(data, apiListName, canUseIndex, apiDataModel, netWorkType, listenner);
        } else {
            netWorkResult(new BaseRespose(NET_WORK_STATUS_1, null, null, null, null, null, null), null, listenner);
        }
    }

    /**
     * 按apiData配置发起请求
     *
     * @param apiListName apiList的标示
     * @param apiDataName apiData的标示
     * @param object      数据加密来源
     * @param listenner   请求结果回调
     */

    public void startRequest3(String apiListName, String apiDataName, BaseObjectModel object, ResultChangeListenner listenner) {
        // Main entry: look up the ApiDataModel by name, stamp its action on the payload, choose
        // uid/token mode from the login state, encrypt, and send to the first usable URL of
        // apiListName. Each early exit either reports to the listener or returns silently, as
        // noted on the steps below.
        boolean isConnect = checkNetWork(listenner);
        if (!isConnect) return;
        // A null result means either an empty name, where nothing is reported, or a missing config
        // entry, where getApiData has already called onError and posted API_DATA_NULL.
        ApiDataModel apiDataModel = getApiData(apiDataName, listenner);
        if (apiDataModel == null) return;
        // This name is later set on the response by the success callbacks, so the listener can
        // tell which call a response belongs to.
        apiDataModel.setApiName(apiDataName);
        // A null payload ends the request without any callback or toast.
        if (object == null) {
            return;
        }
        // The action must be set before getData serializes the object, or the encrypted JSON would
        // go out without it.
        object.setAction(apiDataModel.getAction());
        String json_req_param = MyApplicaiton.get().getGson().toJson(object);
        LogUtils.showLog("用户id:---" + MyApplicaiton.get().getUserID() + "提交参数----" + json_req_param);
        Log.es("HttpRequestIntercept", "[" + apiDataName + "]请求参数：" + json_req_param);
        Log.es("HttpRequestIntercept", "[" + apiDataName + "]NET_WORK_TYPE：" + NET_WORK_TYPE);

        // This must run before prepareBasePostModel, because NET_WORK_TYPE decides which loader
        // method startRequest calls.
        initIsNeedUid();
        initApiDataMap(listenner, apiDataModel);
        initRqModelMap(listenner, object);
        String data = getData(object);
        if (data == null) {
            onErrorResult(listenner);
            sendStrHandler(DATA_NULL, null);
            return;
        }
        // The search always starts from BASE_API_URL_INDEX, skipping any index that still has a
        // recent error record.
        int canUseIndex = getCanUseAPiIndex(apiListName, BASE_API_URL_INDEX);
        if (canUseIndex != -1) {
            prepareBasePostModel(data, apiListName, canUseIndex, apiDataModel, NET_WORK_TYPE, listenner);
        } else {
            onErrorResult(listenner);
            sendStrHandler(ALL_API_ERROR, null);
        }
    }

    /**
     * Chooses uid/token mode when the user is logged in, or when a token exists and the user id is
     * above 0 even if not logged in; otherwise it chooses the mode without uid.
     */
    private void initIsNeedUid() {
        if (MyApplicaiton.get().isLogin()) {
            NET_WORK_TYPE = NEED_UID_OR_TOKEN;
        } else {
            if (MyApplicaiton.get().getToken() != null && MyApplicaiton.get().getUserID() > 0) {
                NET_WORK_TYPE = NEED_UID_OR_TOKEN;
            } else {
                NET_WORK_TYPE = NOT_NEED_UID_OR_TOKEN;
            }
        }
    }

    /**
     * An empty name returns null without any callback. A name with no config entry returns null
     * after calling onError and posting API_DATA_NULL.
     */
    private ApiDataModel getApiData(String apiDataName, ResultChangeListenner listenner) {
        if (TextUtils.isEmpty(apiDataName)) {
            return null;
        }
        ApiDataModel apiDataModel = ConfigUtil.get().getapiData(apiDataName);
        if (apiDataModel == null) {
            onErrorResult(listenner);
            sendStrHandler(API_DATA_NULL, null);
        }
        return apiDataModel;
    }

    /**
     * 请求前期初始化的失败回调
     *
     * @param listenner
     */
    private void onErrorResult(ResultChangeListenner listenner) {
        // The failure response carries only status -1, with every other field null, and the
        // listener's jsonStr is null.
        listenner.onError(new BaseRespose(NET_WORK_STATUS_1, null, null, null, null, null, null), null);
    }

    /**
     * 上传多个文件
     *
     * @param apiUrlName
     * @param apiDataName
     * @param baseObject
     * @param imageList
     * @param fileKey
     * @param listener
     */
    public void uploadMultiFile(String apiUrlName, String apiDataName, BaseObjectModel baseObject, List<File> imageList, String fileKey, ResultChangeListenner listener) {
        // createUpLoadFileModel returns null only after it has already reported the failure (no
        // connection, no config, no data or no usable URL), so this method just stops. The files
        // and key set here decide how upLoadFileByUid builds the multipart parts.
        UpLoadFile_Rq upLoadFile_rq = createUpLoadFileModel(apiUrlName, apiDataName, baseObject, listener);
        if (upLoadFile_rq == null) {
            return;
        }
        upLoadFile_rq.setFileKey(fileKey);
        upLoadFile_rq.setFiles(imageList);
        prepareBasePostModel(upLoadFile_rq, NET_WORK_TYPE, listener);
    }

    /**
     * 上传单个文件
     *
     * @param apiName
     * @param apidata
     * @param fileKey
     * @param logo
     * @param object
     * @param listener
     */
    public void upLoadOneFile(String apiName, String apidata, String fileKey, File logo, BaseObjectModel object, ResultChangeListenner listener) {
        // Same flow as the multi-file upload, but only the single file is set. Only the "image",
        // "audio" and "video" keys read that single file; any other key reads the first entry of
        // the file list instead.
        UpLoadFile_Rq upLoadFile_rq = createUpLoadFileModel(apiName, apidata, object, listener);
        if (upLoadFile_rq == null) {
            return;
        }
        upLoadFile_rq.setFileKey(fileKey);
        upLoadFile_rq.setFile(logo);
        prepareBasePostModel(upLoadFile_rq, NET_WORK_TYPE, listener);
    }
    public void upLoadVideo(String apiName, String apidata, String fileKey, File logo, BaseObjectModel object, ResultChangeListenner listener) {
        // With the key "video", the single file is sent as a one-part list through the multi-file
        // loader method, so the "type" part can be added when the upload is a logo upload.
        UpLoadFile_Rq upLoadFile_rq = createUpLoadFileModel(apiName, apidata, object, listener);
        if (upLoadFile_rq == null) {
            return;
        }
        upLoadFile_rq.setFileKey(fileKey);
        upLoadFile_rq.setFile(logo);
        prepareBasePostModel(upLoadFile_rq, NET_WORK_TYPE, listener);
    }

    /**
     * 上传多个文件
     *
     * @param apiName
     * @param apidata
     * @param fileKey
     * @param imageList
     * @param object
     * @param listener
     */
    public void upLoadMultiFile(String apiName, String apidata, String fileKey, List<File> imageList, BaseObjectModel object, ResultChangeListenner listener) {
        // The key decides the part names. With "images", each file becomes its own part named with
        // its position; any other key except "image", "audio" and "video" sends only the first
        // file.
        UpLoadFile_Rq upLoadFile_rq = createUpLoadFileModel(apiName, apidata, object, listener);
        if (upLoadFile_rq == null) {
            return;
        }
        upLoadFile_rq.setFileKey(fileKey);
        upLoadFile_rq.setFiles(imageList);
        prepareBasePostModel(upLoadFile_rq, NET_WORK_TYPE, listener);
    }


    /**
     * 生成上传文件的实体
     *
     * @param apiUrlName
     * @param apiDataName
     * @param object
     * @param listener
     */
    private UpLoadFile_Rq createUpLoadFileModel(String apiUrlName, String apiDataName, BaseObjectModel object, ResultChangeListenner listener) {
        // Checks the connection, then runs the shared setup in initDefaultArguments. It returns a
        // model holding the encrypted data, URL list name, ApiDataModel and chosen index, while
        // the file fields stay null until the caller fills them. Each failure is sent to
        // checkErrorType, which reports it, and the method then returns null.
        UpLoadFile_Rq upLoadFile_rq = null;
        boolean isConnect = checkNetWork(listener);
        if (!isConnect) return upLoadFile_rq;
        ReuqstModel requstModel = initDefaultArguments(apiUrlName, apiDataName, object, listener);
        int errorType = requstModel.getErrorType();
        int apiIndex = requstModel.getCanUseIndex();
        if (errorType == 1) {
            // When no usable index is found, the failure is reported to the listener and null is
            // returned, so the caller just stops.
            if (apiIndex > -1) {
                upLoadFile_rq = new UpLoadFile_Rq(requstModel.getData(), apiUrlName, requstModel.getApiDataModel(), apiIndex, null, null, null, null);

            } else {
                checkErrorType(-1, listener);
            }
        } else {
            // Here -2 means no ApiDataModel was configured and -3 means no data could be built;
            // checkErrorType turns them into the COMMIT_DATA_ERROR and DATA_NULL toasts.
            checkErrorType(errorType, listener);
        }
        return upLoadFile_rq;
    }

    /**
     * 按错误类型提示并回调失败
     *
     * @param errorType
     * @param listener
     */
    private void checkErrorType(int errorType, ResultChangeListenner listener) {
        // Maps -3 to DATA_NULL, -2 to COMMIT_DATA_ERROR and -1 to ALL_API_ERROR. Any other code
        // posts no toast, but the listener still receives onError.
        switch (errorType) {
            case -3:
                sendStrHandler(DATA_NULL, null);
                break;
            case -2:
                sendStrHandler(COMMIT_DATA_ERROR, null);
                break;
            case -1:
                sendStrHandler(ALL_API_ERROR, null);
                break;
        }
        listener.onError(new BaseRespose(NET_WORK_STATUS_1, null, null, null, null, null, null), null);
    }

    /**
     * 初始化默认参数
     *
     * @param apiUrlName  API链接列表的名字
     * @param apiDataName API数据的名字
     * @param object      请求的bean类
     * @param listener
     * @return
     */
    private ReuqstModel initDefaultArguments(String apiUrlName, String apiDataName, BaseObjectModel object, ResultChangeListenner listener) {
        // Performs the same preparation as startRequest3 and records the outcome in a ReuqstModel
        // instead of reporting it.
        ReuqstModel requstModel = new ReuqstModel();
        ApiDataModel apiDataModel = ConfigUtil.get().getapiData(apiDataName);
        if (apiDataModel == null) {
            requstModel.setErrorType(-2);
            return requstModel;
        }
        // object must not be null here, because its action is set without a check.
        object.setAction(apiDataModel.getAction());
        // Unlike initIsNeedUid, this looks only at the login state, so a stored token with a user
        // id but no login still uploads without uid.
        if (MyApplicaiton.get().isLogin()) {
            NET_WORK_TYPE = NEED_UID_OR_TOKEN;
        } else {
            NET_WORK_TYPE = NOT_NEED_UID_OR_TOKEN;
        }

        initApiDataMap(listener, apiDataModel);
        initRqModelMap(listener, object);
        String data = getData(object);
        if (data == null) {
            requstModel.setErrorType(-3);
            return requstModel;
        }
        // The index can be -1 while errorType is still 1; createUpLoadFileModel checks the index
        // separately.
        int canUseIndex = getCanUseAPiIndex(apiUrlName, BASE_API_URL_INDEX);
        requstModel.setCanUseIndex(canUseIndex);
        requstModel.setData(data);
        requstModel.setApiDataModel(apiDataModel);
        requstModel.setErrorType(1);
        return requstModel;
    }

    /**
     * 统一网络检查
     *
     * @param listenner
     * @return
     */
    private boolean checkNetWork(ResultChangeListenner listenner) {
        // On no connection it posts NO_NET_WORK and calls onError before returning false, so
        // callers only need to return.
        if (!NetworkUtils.isConnected(MyApplicaiton.get())) {
            sendStrHandler(NO_NET_WORK, null);
            onErrorResult(listenner);
            return false;
        }
        return true;
    }

    /**
     * 初始化ApiDataModel 包括API的MATTER PLACE ACTION等
     *
     * @param listenner    请求的回调，作为key
     * @param apiDataModel apiData的数据
     */
    private void initApiDataMap(ResultChangeListenner listenner, ApiDataModel apiDataModel) {
        // Stored so that a retry started from MyHandler can rebuild the request for this listener.
        apiDataModelMap.put(listenner, apiDataModel);
    }

    /**
     * 初始化请求实体
     *
     * @param listenner
     * @param object
     */
    private void initRqModelMap(ResultChangeListenner listenner, Object object) {
        // The raw, unencrypted payload is kept so a retry can encrypt it again with a fresh call
        // to getData.
        objectMap.put(listenner, object);
    }

    /**
     * 组合data参数
     *
     * @param object
     * @return
     */
    public String getData(Object object) {
        // Returns null for a null payload or an empty AES key from ConfigUtil, and posts no toast
        // in those cases, so callers post DATA_NULL themselves. When encryption fails,
        // getDataByAesEncrypt gives "", so the COMMIT_DATA_ERROR toast is posted and "" is
        // returned. Callers stop only on null.
        if (object == null) {
            return null;
        }
        String aes_key = ConfigUtil.get().getAesKey();
        if (TextUtils.isEmpty(aes_key)) {
            return null;
        }
        String data = getDataByAesEncrypt(object, aes_key);
        if (TextUtils.isEmpty(data)) {
            sendStrHandler(COMMIT_DATA_ERROR, null);
        }
        return data;
    }

    /**
     * 初始化基础请求体
     *
     * @param data
     * @param canUseIndex
     */

    private void prepareBasePostModel(String data, String apiName, int canUseIndex, ApiDataModel apiDataModel, int netWorkType, ResultChangeListenner listenner) {
        // updataApi must run first, because it sets API_WEB_NOW, API_FILE_NOW and API_TIME_OUT for
        // this index and startRequest reads them. If the URL list is not configured, the previous
        // values stay, COMMIT_DATA_ERROR is posted and the request is still sent.
        updataApi(apiName, canUseIndex);
        BasePost_Rq basePost_rq = initArguments(data, apiDataModel);
        LogUtils.showLog("basePost_rq---" + MyApplicaiton.get().getGson().toJson(basePost_rq));
        startRequest(apiName, apiDataModel.getApiName(), API_FILE_NOW, basePost_rq, canUseIndex, netWorkType, listenner);

    }

    /**
     * 初始化基础请求体
     *
     * @param listener
     * @param upLoadFile_rq
     */
    private void prepareBasePostModel(UpLoadFile_Rq upLoadFile_rq, int netWorkType, ResultChangeListenner listener) {
        // Points the shared URL fields at the index the upload model chose, and builds the form
        // fields before handing off to upLoadFileByUid.
        updataApi(upLoadFile_rq.getApiUrlName(), upLoadFile_rq.getApiIndex());
        String type = "";
        BasePost_Rq basePost_rq = null;
        SpUtils instance = SpUtils.get();
        // When no value is stored under the R.string.mobile key, the upload is marked with type
        // "logo", and the multi-part paths then add a "type" form field. The single-file keys
        // "image" and "audio" never read type.
        String str = instance.getStr(MyApplicaiton.get().getString(R.string.mobile), "");
        if (TextUtils.isEmpty(str)) {
            type = "logo";
            basePost_rq = initArguments_logo(upLoadFile_rq.getData(), upLoadFile_rq.getApiDataModel(), type);
        } else {
            basePost_rq = initArguments(upLoadFile_rq.getData(), upLoadFile_rq.getApiDataModel());
        }
        LogUtils.showLog("basePost_rq---" + MyApplicaiton.get().getGson().toJson(basePost_rq));
        upLoadFileByUid(upLoadFile_rq, API_FILE_NOW, basePost_rq, netWorkType, type, listener);
    }


    /**
     * 初始化基础请求体
     *
     * @param data
     * @param apiDataModel
     * @return
     */

    private BasePost_Rq initArguments(String data, ApiDataModel apiDataModel) {
        // Copies place and matter from the ApiDataModel and adds the app id, user id, token and a
        // timestamp taken at call time. A retry goes through this method again, so each attempt
        // gets a fresh timestamp.
        BasePost_Rq basePostRequest = new BasePost_Rq();
        basePostRequest.setData(data);
        basePostRequest.setPlace(apiDataModel.getPlace());
        basePostRequest.setMatter(apiDataModel.getMatter());
        basePostRequest.setAppid(CommonUtil.get().getAppId(MyApplicaiton.get()));
        basePostRequest.setUser_id(MyApplicaiton.get().getUserID());
        basePostRequest.setToken(MyApplicaiton.get().getToken());
        basePostRequest.setTimestamp(TimeUtils.getNowTimeStampStr());
        return basePostRequest;
    }

    /**
     * Same fields as initArguments plus the type value, which createDefaultMap2 sends as the
     * "type" part.
     */
    private BasePost_Rq initArguments_logo(String data, ApiDataModel apiDataModel, String callbackPort) {
        BasePost_Rq basePostRequest = new BasePost_Rq();
        basePostRequest.setData(data);
        basePostRequest.setPlace(apiDataModel.getPlace());
        basePostRequest.setMatter(apiDataModel.getMatter());
        basePostRequest.setAppid(CommonUtil.get().getAppId(MyApplicaiton.get()));
        basePostRequest.setUser_id(MyApplicaiton.get().getUserID());
        basePostRequest.setToken(MyApplicaiton.get().getToken());
        basePostRequest.setTimestamp(TimeUtils.getNowTimeStampStr());
        basePostRequest.setType(callbackPort);
        return basePostRequest;
    }

    /**
     * Selects the entry at apiIndex from the configured list and stores its web URL, file path and
     * the list's timeout in the shared fields. apiIndex must be within the list, or get() throws;
     * the callers pass only indices that getCanUseAPiIndex accepted.
     */
    private void updataApi(String apiName, int apiIndex) {
        BaseUrlModel baseUrlModel = ConfigUtil.get().getApiUrl(apiName);
        if (baseUrlModel != null) {
            BaseUrlModel.UrlBeanX urlBeanX = baseUrlModel.getUrl().get(apiIndex);
            API_TIME_OUT = baseUrlModel.getTimess();
            API_FILE_NOW = urlBeanX.getApi_file();
            API_WEB_NOW = urlBeanX.getApi_web();
        } else {
            sendStrHandler(COMMIT_DATA_ERROR, null);
        }
    }

    private void startRequest(String apiName, String apiNameSrc, String api_file, BasePost_Rq basePostRq, int apiIndex, int netWorkType, ResultChangeListenner listener) {
        // Sends through one of two loader calls according to netWorkType.
        switch (netWorkType) {
            case NEED_UID_OR_TOKEN:
                startRequestByUid(apiName, apiNameSrc, api_file, basePostRq, apiIndex, netWorkType, listener);
                break;
            case NOT_NEED_UID_OR_TOKEN:
                startRequestNoUid(apiName, apiNameSrc, api_file, basePostRq, apiIndex, netWorkType, listener);
                break;
        }
    }

    private void startRequestByUid(final String apiName, final String apiNameSrc, final String api_file, BasePost_Rq basePostRq, final int apiIndex, final int netWorkType, final ResultChangeListenner listener) {
        // Sends data, place, matter, app id, user id, token and timestamp to API_FILE_NOW on
        // API_WEB_NOW. On success the response is stamped with the ApiData name and checked by
        // netWorkSucceed. On error the next URL index is requested through netWorkError. apiName
        // here is the URL list name used for that retry.
        new BaseApiLoader(API_WEB_NOW, API_TIME_OUT).requestByUid(api_file, basePostRq.getData(), basePostRq.getPlace(), basePostRq.getMatter(), basePostRq.getAppid(), basePostRq.getUser_id(), basePostRq.getToken(), basePostRq.getTimestamp())
                .subscribe(new Action1<BaseRespose>() {
                    @Override
                    public void call(BaseRespose respose) {
                        closeLoadDialog();
                        respose.setApiName(apiNameSrc);
                        netWorkSucceed(respose, apiName, apiIndex, netWorkType, listener);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        closeLoadDialog();
                        LogUtils.showLog("请求报错---"+throwable.toString());
                        netWorkError(apiName, apiIndex, netWorkType, listener);
                    }
                });
    }

    private void startRequestNoUid(final String apiName, final String apiNameSrc, String api_file, BasePost_Rq basePostRq, int apiIndex, final int netWorkType, final ResultChangeListenner listener) {
        // Like the uid variant, but user id and token are left out. If the listener is a
        // BaseActivity, its progress bar is hidden on both success and error.
        new BaseApiLoader(API_WEB_NOW, API_TIME_OUT).requestNoUid(api_file, basePostRq.getData(), basePostRq.getPlace(), basePostRq.getMatter(), basePostRq.getAppid(), basePostRq.getTimestamp())
                .subscribe(new Action1<BaseRespose>() {
                    @Override
                    public void call(BaseRespose respose) {
                        respose.setApiName(apiNameSrc);
                        if (listener instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) listener;
                            baseActivity.hideProgressBar();
                        }
                        netWorkSucceed(respose, apiName, apiIndex, netWorkType, listener);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) listener;
                            baseActivity.hideProgressBar();
                        }
                        netWorkError(apiName, apiIndex, netWorkType, listener);
                    }

                });
    }

    /**
     * Turns the upload model's files into multipart parts according to fileKey, then sends them
     * either as one part or as a list. fileKey must not be null, because switching on a null
     * String throws.
     */
    private void upLoadFileByUid(UpLoadFile_Rq upLoadFile_rq, String apiFileNow, BasePost_Rq basePost_rq, int netWorkType, String type, ResultChangeListenner listenner) {
        LogUtils.showLog("upLoadFileByUid---" + MyApplicaiton.get().getGson().toJson(basePost_rq));
        String fileKey = upLoadFile_rq.getFileKey();
        List<File> fileList = upLoadFile_rq.getFiles();
        String apiName = upLoadFile_rq.getApiUrlName();
        int apiIndex = upLoadFile_rq.getApiIndex();
        File file = upLoadFile_rq.getFile();
        upLoadFile_rq.getThumFile();
        List<MultipartBody.Part> parts = new ArrayList<>();
        switch (fileKey) {
            case "images":
                // Example: with key "images" and three files, the parts are named images0, images1
                // and images2.
                for (int i = 0; i < fileList.size(); i++) {
                    MultipartBody.Part multipartBody = createMultipartBody(fileKey + i, fileList.get(i));
                    parts.add(multipartBody);
                }
                upLoadMultiFile(apiName, apiFileNow, basePost_rq, apiIndex, netWorkType, type, listenner, parts);
                break;
            case "image":
                MultipartBody.Part multipartBody1 = createMultipartBody(fileKey, file);
                upLoadOneFile(apiName, apiFileNow, basePost_rq, apiIndex, netWorkType, listenner, multipartBody1);
                break;
            case "video":
                MultipartBody.Part multipartBody = createMultipartBody(fileKey, file);
                parts.add(multipartBody);
                upLoadMultiFile(apiName, apiFileNow, basePost_rq, apiIndex, netWorkType, type, listenner, parts);
                break;
            case "audio":
                MultipartBody.Part multipartBody3 = createMultipartBody(fileKey, file);
                upLoadOneFile(apiName, apiFileNow, basePost_rq, apiIndex, netWorkType, listenner, multipartBody3);
                break;
            default:
                // Any other key uses only the first entry of the file list, so that list must hold
                // at least one file.
                MultipartBody.Part multipartBody4 = createMultipartBody(fileKey, fileList.get(0));
                parts.add(multipartBody4);
                upLoadMultiFile(apiName, apiFileNow, basePost_rq, apiIndex, netWorkType, type, listenner, parts);
                break;
        }
    }

    /**
     * A non-empty type selects the form map that includes the "type" field.
     */
    private void upLoadMultiFile(String apiName, String api_file, BasePost_Rq basePostRq, int apiIndex, int netWorkType, String type, ResultChangeListenner listener, List<MultipartBody.Part> parts) {
        Map<String, RequestBody> maps = null;
        if (!TextUtils.isEmpty(type))
            maps = createDefaultMap2(basePostRq);
        else maps = createDefaultMap(basePostRq);
        startUpLoadMultiFile(apiName, api_file, maps, apiIndex, netWorkType, listener, parts);
    }

    private void upLoadOneVideo(String apiName, String api_file, BasePost_Rq basePostRq, int apiIndex, int netWorkType, ResultChangeListenner listener, File thumFile, MultipartBody.Part part) {
        Map<String, RequestBody> maps = createDefaultMap(basePostRq);
        startUpLoadOneFile(apiName, api_file, maps, apiIndex, netWorkType, listener, part);
    }


    /**
     * Single-part uploads always use the basic form map, without a "type" field.
     */
    private void upLoadOneFile(String apiName, String api_file, BasePost_Rq basePostRq, int apiIndex, int netWorkType, ResultChangeListenner listener, MultipartBody.Part part) {
        Map<String, RequestBody> maps = createDefaultMap(basePostRq);
        startUpLoadOneFile(apiName, api_file, maps, apiIndex, netWorkType, listener, part);
    }

    private void startUpLoadOneFile(final String apiName, String api_file, Map<String, RequestBody> maps, final int apiIndex, final int netWorkType, final ResultChangeListenner listener, MultipartBody.Part part) {
        // Success goes through netWorkSucceed like a normal request, so a "0000" lang still asks
        // for the next URL index.
        new BaseApiLoader(API_WEB_NOW, API_TIME_OUT).upLoadOneFile(api_file, maps, part).subscribe(
                new Action1<BaseRespose>() {
                    @Override
                    public void call(BaseRespose respose) {
                        netWorkSucceed(respose, apiName, apiIndex, netWorkType, listener);
                    }
                }, new Action1<Throwable>() {
                    // A failed single-file upload does not move on to the next URL. The load
                    // dialog is closed and the listener gets onError with a status -1 response.
                    @Override
                    public void call(Throwable throwable) {
                        closeLoadDialog();
                        if (listener != null) {
                            onErrorResult(listener);
                        }
                    }
                });
    }

    private void startUpLoadMultiFile(final String apiName, String api_file, Map<String, RequestBody> maps, final int apiIndex, final int netWorkType, final ResultChangeListenner listener, List<MultipartBody.Part> parts) {
        // Same as the single-file send, but all parts go in one request through
        // upLoadMultiFileByUid.
        new BaseApiLoader(API_WEB_NOW, API_TIME_OUT).upLoadMultiFileByUid(api_file, maps, parts).subscribe(
                new Action1<BaseRespose>() {
                    @Override
                    public void call(BaseRespose respose) {
                        netWorkSucceed(respose, apiName, apiIndex, netWorkType, listener);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.showLog("请求报错startUpLoadMultiFile---"+throwable.toString());
                        // A failed multi-file upload does not move on to the next URL. The load
                        // dialog is closed and the listener gets onError with a status -1 response.
                        closeLoadDialog();
                        if (listener != null) {
                            onErrorResult(listener);
                        }
                    }
                });
    }

    /**
     * 获取最基本的map
     *
     * @param basePostRq
     * @return
     */
    private Map<String, RequestBody> createDefaultMap(BasePost_Rq basePostRq) {
        // Builds the plain-text form fields sent next to the file parts. The user id is sent as
        // text, so id 0 becomes "0". The field names here are what the upload endpoint receives.
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("data", RequestBodyUtils.createPartFromString(basePostRq.getData()));
        maps.put("place", RequestBodyUtils.createPartFromString(basePostRq.getPlace()));
        maps.put("matter", RequestBodyUtils.createPartFromString(basePostRq.getMatter()));
        maps.put("appid", RequestBodyUtils.createPartFromString(basePostRq.getAppid()));
        maps.put("uid", RequestBodyUtils.createPartFromString(basePostRq.getUser_id() + ""));
        maps.put("token", RequestBodyUtils.createPartFromString(basePostRq.getToken()));
        maps.put("timetamp", RequestBodyUtils.createPartFromString(basePostRq.getTimestamp()));
        return maps;
    }

    /**
     * 获取最基本的map，附带type字段
     *
     * @param basePostRq
     * @return
     */
    private Map<String, RequestBody> createDefaultMap2(BasePost_Rq basePostRq) {
        // Same fields as createDefaultMap plus "type", filled from BasePost_Rq.getType().
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("data", RequestBodyUtils.createPartFromString(basePostRq.getData()));
        maps.put("place", RequestBodyUtils.createPartFromString(basePostRq.getPlace()));
        maps.put("matter", RequestBodyUtils.createPartFromString(basePostRq.getMatter()));
        maps.put("appid", RequestBodyUtils.createPartFromString(basePostRq.getAppid()));
        maps.put("uid", RequestBodyUtils.createPartFromString(basePostRq.getUser_id() + ""));
        maps.put("token", RequestBodyUtils.createPartFromString(basePostRq.getToken()));
        maps.put("timetamp", RequestBodyUtils.createPartFromString(basePostRq.getTimestamp()));
        maps.put("type", RequestBodyUtils.createPartFromString(basePostRq.getType()));
        return maps;
    }

    /**
     * 返回上传的文件
     *
     * @param fileKey
     * @param file
     * @return
     */
    private MultipartBody.Part createMultipartBody(String fileKey, File file) {
        // The content type comes from RequestBodyUtils.getMIMEType and the file name from the file
        // itself. Example: key "image" and a file named a.jpg give a form field "image" with
        // filename a.jpg.
        String parseStr = RequestBodyUtils.getMIMEType(file);
        RequestBody requestFile = RequestBody.create(MediaType.parse(parseStr), file);
        return MultipartBody.Part.createFormData(fileKey, file.getName(), requestFile);
    }

    private void netWorkSucceed(BaseRespose respose, String apiName, int apiIndex, int netWorkType, ResultChangeListenner listenner) {
        // A lang of "0000" moves on to the next URL index instead of delivering the response, so
        // getLang() must not be null here. Any other response is decoded by operationFromDataType
        // and stored on the response. If decoding throws, a CATCH_ERROR toast is posted and the
        // listener is not called.
        if (respose.getLang().equals(SYSTEM_ERROR)) {
            RequestNextUrl(apiName, apiIndex, netWorkType, listenner);
        } else {
            try {
                String resposeStr = operationFromDataType(respose);
                respose.setResposeStr(resposeStr);
                netWorkResult(respose, resposeStr, listenner);
            } catch (Exception e) {
                e.printStackTrace();
                sendStrHandler(CATCH_ERROR, e);
            }
        }
    }

    private void netWorkResult(BaseRespose respose, String resposeStr, ResultChangeListenner listenner) {
        // Status 1 goes to onResult. Status -1 posts ALL_API_ERROR and calls onError. Status 0
        // calls onError and then either triggers CommonUtil's otherPlaceLogin, when lang equals
        // the R.string.A020 resource, or posts GENERAL_ERROR with the response string. Any other
        // status is only logged.
        try {
            if (listenner != null) {
                switch (respose.getStateus()) {
                    case 1:
                        listenner.onResult(respose, resposeStr);
                        break;
                    case -1:
                        sendStrHandler(ALL_API_ERROR, null);
                        listenner.onError(respose, resposeStr);
                        break;
                    case 0:
                        listenner.onError(respose, resposeStr);
                        String lang = respose.getLang();
                        if (!TextUtils.isEmpty(lang)) {
                            if (lang.equals(MyApplicaiton.get().getString(R.string.A020))) {
                                CommonUtil.get().otherPlaceLogin();
                            } else
                                sendStrHandler(GENERAL_ERROR, resposeStr);
                        } else {
                            LogUtils.showLog("lang为空");
                        }
                        break;
                    default:
                        LogUtils.showLog("未知错误码");
                        break;
                }
            } else {
                LogUtils.showLog("listenner为空");
            }
            // The dialog is closed after each of those cases. If a listener callback throws, the
            // catch below prints it and this close is skipped.
            closeLoadDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void netWorkError(String apiName, int apiIndex, int netWorkType, ResultChangeListenner listenner) {
        // Asks for the next URL index first, then closes the dialog.
        RequestNextUrl(apiName, apiIndex, netWorkType, listenner);
        closeLoadDialog();
    }

    private void RequestNextUrl(String apiName, int apiIndex, int netWorkType, ResultChangeListenner listenner) {
        // Packs what MyHandler needs to rebuild the request. The handler adds one to the index, so
        // a failure at index 0 is retried at index 1.
        RepeatedModel_Rq repeatedModel_rq = new RepeatedModel_Rq(apiName, netWorkType, apiIndex, listenner);
        sendStrHandler(NET_WORK_ERROR, repeatedModel_rq);
    }

    /**
     * 加密data字段实体
     *
     * @param object
     * @return
     */
    private String getDataByAesEncrypt(Object object, String aesKeyStr) {
        // Serializes the payload with this class's Gson and encrypts it with the given key. When
        // encryption throws, the method returns "", not null.
        String jsonStr = getModelToJsonStr(object);
        String data = "";
        try {
            data = AESUtils.Encrypt(jsonStr, aesKeyStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private String getModelToJsonStr(Object object) {
        return GsonUtils.toJson(object, getGson());
    }

    /**
     * 获取当前可请求的api位置
     *
     * @param apiName
     * @param apiIndex
     * @return
     */
    private int getCanUseAPiIndex(String apiName, int apiIndex) {
        //当前想要获取的apiIndex可用则返回
        int canUseIndex = apiIsCanUse(apiName, apiIndex);
        // apiIsCanUse has already moved past blocked indices, so -1 here means every index from
        // apiIndex to the end of the list is blocked.
        if (canUseIndex == -1) {
            return -1;
        } else {
            //检查是否大于列表个数，超过则返回-1
            if (canUseIndex >= getApiListSize(apiName)) {
                return -1;
            } else {
                return canUseIndex;
            }
        }
    }

    /**
     * 检查当前所需要获取的index是否可用
     *
     * @param apiName
     * @param apiIndex
     * @return
     */
    private int apiIsCanUse(String apiName, int apiIndex) {
        //检测当前的数据库是否有apiIndex与需要的apiIndex相等
        RealmResults<ApiDetailEntity> results = MyApplicaiton.get().getRealm().where(ApiDetailEntity.class).equalTo(fieldName, apiIndex).findAll();
        // The query matches on the index only, not on apiName, so an error record saved under any
        // URL list blocks the same index in every list.
        if (results != null) {
            if (results.size() > 0) {//数据库找出apiIndex相等的数据
                // Each matching row overwrites apiCanUse, so when several rows exist, the last one
                // decides the result.
                for (int i = 0; i < results.size(); i++) {
                    if (apiIndex == results.get(i).getApiIndex()) {//判断errorApi中是否有与apiIndex相吻合的数据
                        long lastTime = results.get(i).getLastTime();
                        long nowTimeStampLong = TimeUtils.getNowTimeStampLong();
                        // Hours are whole hours, truncated from the millisecond difference, and a
                        // row is released only when the value is above 1. Example: an error from
                        // 90 minutes ago gives 1 and still blocks the index; one from 2 hours 10
                        // minutes ago gives 2, so the row is removed and the index can be used.
                        int hours = (int) ((nowTimeStampLong - lastTime) / (1000 * 60 * 60));
                        //判断当前距离出错时间是否大于一个小时
                        if (hours > 1) {//出错时间大于一个小时，则此条数据无效，需要删除
                            apiCanUse = apiIndex;//删除对应的errorApi
                            // The deletion is asynchronous, but apiCanUse is already set, so the
                            // index is used in this call either way.
                            removeErrorApiFromRealm(apiIndex);
                        } else {//出错时间在一个小时以内，则此条数据有效，请求下一个api，倒置apicanuse=-1.
                            apiCanUse = -1;
                        }


                    } else {//未找到则意味着当前的apiIndex可用，倒置返回当前的apiIndex
                        apiCanUse = apiIndex;
                    }
                }
            } else {//数据库找不到apiIndex相等的数据，倒置apiCan=当前index
                apiCanUse = apiIndex;
            }
        } else {//数据库找不到apiIndex相等的数据，倒置apiCan=当前index
            apiCanUse = apiIndex;
        }
        // A blocked index leads to a check of the next one. The recursive call writes its answer
        // into apiCanUse, which this frame then returns. Example: index 0 is blocked and index 1
        // is free, so the inner call sets 1 and the outer call returns 1.
        if (apiCanUse == -1) {
            if (apiIndex + 1 < getApiListSize(apiName)) {
                apiIsCanUse(apiName, apiIndex + 1);
            } else {
                apiCanUse = -1;
            }
        }
        return apiCanUse;
    }

    private void removeErrorApiFromRealm(int apiIndex) {
        // Runs the query asynchronously. The change listener removes itself on its first callback,
        // so the delete runs once, and it deletes the matching ApiEntity rows inside a write
        // transaction on the application's Realm.
        final RealmResults<ApiEntity> all = MyApplicaiton.get().getRealm().where(ApiEntity.class).equalTo(fieldName, apiIndex).findAllAsync();
        all.addChangeListener(new RealmChangeListener<RealmResults<ApiEntity>>() {
            @Override
            public void onChange(RealmResults<ApiEntity> entities) {
                all.removeChangeListener(this);
                if (entities!=null){
                    MyApplicaiton.get().getRealm().beginTransaction();
                    entities.deleteAllFromRealm();
                    MyApplicaiton.get().getRealm().commitTransaction();
                }
            }
        });
    }

    /**
     * Returns -1 when the list is not configured. Every index then fails the size check in
     * getCanUseAPiIndex, and apiIsCanUse does not recurse, because index + 1 < -1 is never true.
     */
    private int getApiListSize(String apiName) {
        BaseUrlModel baseUrlModel = ConfigUtil.get().getApiUrl(apiName);
        if (baseUrlModel != null) {
            return baseUrlModel.getUrl().size();
        } else {
            return -1;
        }
    }

    /**
     * Builds an error record from the URL, file path and timeout that updataApi set last, the
     * failed index and the current timestamp, and stores it through ApiOperation. apiIsCanUse
     * compares that timestamp against the current time.
     */
    private void saveErrorApiToRealm(String apiName, int apidIndex) {
        ApiEntity apiEntity = new ApiEntity(apiName, new ApiDetailEntity(API_WEB_NOW, API_FILE_NOW, apidIndex, API_TIME_OUT, TimeUtils.getNowTimeStampLong()));
        ApiOperation.get().upDataApi(apiEntity);
    }


    /**
     * 选择定义dataType
     *
     * @param respose
     * @return
     */
    private String operationFromDataType(BaseRespose respose) {
        // Chooses which response field becomes the string passed to the listener: lang and text
        // are used as they are, data is AES-decrypted with the configured key, and json is
        // serialized back to a JSON string. An unknown datatype, or a failed decryption, gives "".
        // datatype must not be null, because switching on a null String throws.
        String resposeStr = "";
        String datatype = respose.getDatatype();
        switch (datatype) {
            case "lang":
                resposeStr = respose.getLang();
                break;
            case "text":
                resposeStr = respose.getText();
                break;
            case "data":
                try {
                    resposeStr = AESUtils.Decrypt(respose.getData(), ConfigUtil.get().getAesKey());
                    LogUtils.showLog("返回参数解密：----" + resposeStr);
                } catch (Exception e) {
                    LogUtils.showLog("data解密后失败----" + resposeStr);
                    e.printStackTrace();
                }
                break;
            case "json":
                resposeStr = getGson().toJson(respose.getJson());
                break;
        }
        return resposeStr;
    }

    /**
     * Created on first use and reused for every later call.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * Handles every message from sendStrHandler. Most cases close the load dialog and show a
     * toast, and NET_WORK_ERROR starts the request again at the next URL index.
     */
    class MyHandler extends TaskHandler<NetWorkMethods> {
        public MyHandler(NetWorkMethods object) {
            super(object);
        }

        @Override
        public void onTaskOk(NetWorkMethods object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.what) {
                case NET_WORK_ERROR:
                    RepeatedModel_Rq repeatedModel_rq = (RepeatedModel_Rq) msg.obj;
                    int netWorkType = repeatedModel_rq.getNetWorkType();
                    String apiName = repeatedModel_rq.getApiName();
                    // The failed index plus one is where the next search starts; startNextRequest
                    // skips further blocked indices and reports ALL_API_ERROR when it runs past
                    // the end of the list.
                    int apiIndex = repeatedModel_rq.getApiIndex() + 1;
                    ResultChangeListenner listenner = repeatedModel_rq.getListenner();
                    // The payload and ApiDataModel are looked up by the request's own listener.
                    startNextRequest(apiName, apiIndex, objectMap.get(listenner), apiDataModelMap.get(listenner), netWorkType, listenner);
                    break;
                case COMMIT_DATA_ERROR:
                    closeLoadDialog();
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "COMMIT_DATA_ERROR");
                    break;
                case ALL_API_ERROR:
                    closeLoadDialog();
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "ALL_API_ERROR");
                    break;
                case GENERAL_ERROR:
                    // The response string is resolved to display text through ConfigUtil.getLang
                    // inside showError.
                    String resposeStr = (String) msg.obj;
                    String lang = ConfigUtil.get().getLang(resposeStr);
                    showError(resposeStr);
                    break;
                case NO_NET_WORK:
                    closeLoadDialog();
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "网络崩溃");
                    break;
                case DATA_NULL:
                    closeLoadDialog();
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "DATA_NULL");
                    break;
                case CATCH_ERROR:
                    closeLoadDialog();
                    Exception e = (Exception) msg.obj;
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "CATCH_ERROR--" + e);
                    break;
                // Besides NET_WORK_ERROR and GENERAL_ERROR, this is the only case that does not
                // close the load dialog.
                case API_DATA_NULL:
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "API_DATA_NULL");
                    break;
            }
        }
    }

    private void closeLoadDialog() {
        // Any exception from the dialog is caught and printed, so a failed dismiss does not stop
        // the callback that called this.
        try {
            LoadDialog.getInStance(MyApplicaiton.get()).dismissLoadView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendStrHandler(int what, Object object) {
        // Takes a pooled Message from the handler, sets the code and payload, and queues it.
        if (netWorkHandler != null) {
            Message message = netWorkHandler.obtainMessage();
            message.what = what;
            message.obj = object;
            netWorkHandler.sendMessage(message);
        }
    }

    private void showError(String langName) {
        // Resolves the response string to display text through ConfigUtil.getLang and shows it as
        // a toast.
        String lang = ConfigUtil.get().getLang(langName);
        ToastUtils.show(lang);
    }
}
