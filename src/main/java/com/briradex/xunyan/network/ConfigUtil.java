/*
 * Runs the app's configuration download as a chain. A main package is requested from configUrl
 * with an RSA-encrypted payload, and its CRC values decide whether the API-URL, API-data and
 * language packages are fetched again or reloaded from their Realm copies. Network replies and
 * background parse results are all posted to MyHandler, which switches on msg.arg1 and stores the
 * parsed maps. Each stored map sets its has-flag, and once all three are set initHasConfig saves
 * new CRC values, marks hadConfig in SpUtils and notifies the registered OnConfigListenner. A
 * failed request retries at the next configUrl index and reports onError when no index is left.
 */
package com.briradex.xunyan.network;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.DistanceLoginActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.db.realm.entity.ApiConfigJsonEntity;
import com.briradex.xunyan.db.realm.entity.ApiDataJsonEntity;
import com.briradex.xunyan.db.realm.entity.ApiUrlJsonEntity;
import com.briradex.xunyan.db.realm.entity.ConfigCrc32;
import com.briradex.xunyan.db.realm.entity.LangJsonEntity;
import com.briradex.xunyan.db.realm.operration.ConfigPkOperation;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.enum_.ConfigAction;
import com.briradex.xunyan.listener.HttpRequestIntercept;
import com.briradex.xunyan.model.general.ApiDataModel;
import com.briradex.xunyan.model.requestmodel.BasePost_Rq;
import com.briradex.xunyan.model.resultmodel.BaseUrlModel;
import com.briradex.xunyan.model.resultmodel.ConfigModel;
import com.briradex.xunyan.network.apiloader.BaseApiLoader;
import com.briradex.xunyan.network.entity.ConfigEntity;
import com.briradex.xunyan.network.entity.GetConfigBaseModel;
import com.briradex.xunyan.network.entity.LangEntity;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.Log;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.NetworkUtils;
import com.briradex.xunyan.utils.RSAUtils;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.TimeUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置包获取
 * 先获取主配置包，根据crc32判断其他配置包是否需要重新请求，不需要时从本地取数据，
 * 之后在handler中把配置包赋值给对应的缓存，然后更新crc32
 */
public class ConfigUtil {
    /**
     * 配置包成功
     */
    private final int CONFIG_SUCCEED = 0;
    /**
     * 配置包失败
     */
    private final int CONFIG_FAILURE = 1;
    /**
     * 无网络
     */
    private final int NO_NET_WORK = 2;
    /**
     * appApiUrl获取成功
     */
    private final int IPI_URL_SUCCEED = 3;
    /**
     * appApiData获取成功
     */
    private final int IPI_DATA_SUCCEED = 4;
    /**
     * appLang获取成功
     */
    private final int LANG_SUCCEED = 5;

    /**
     * 账号在其他设备登录
     */
    private final int OTHER_LOGIN = 6;

    /**
     * 获取配置包超时时间
     */
    private final int TIME_OUT_GET_CONFIG = 10;

    /**
     * 配置包获取类型之Aes
     */
    private final int CONFIG_TYPE_KEY = 0;
    /**
     * 配置包获取类型之null（普通获取配置包，刷新用）
     */
    private final int CONFIG_TYPE_NULL = 1;
    /**
     * 配置包获取类型之ApiUrl
     */
    private final int CONFIG_TYPE_API_URL = 2;
    /**
     * 配置包获取类型之ApiData
     */
    private final int CONFIG_TYPE_API_DATA = 3;
    /**
     * 配置包获取类型之Api_lang
     */
    private final int CONFIG_TYPE_LANG = 4;
    /**
     * 通讯加解密秘钥
     */
    public String AES_KEY = "";
    /**
     * 语言包主键对应的crc32
     */
    public int LANG_PRIMAY_KEY = 0;
    /**
     * 配置包主键对应的crc32
     */
    public int CONFIG_CRC32_KEY = 0;

    /**
     * Language text for the chosen language, keyed by string code. It is written only on the
     * handler by initLandMap and read by getLang, which starts a background parse while it is
     * still null.
     */
    public Map<String, String> langMap = null;
    /**
     * Rsa加密的公钥
     */
    private String PUBLIC_KEY = System.getProperty("xunyan.publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC4isiQW7TzxizE34k8tM8DbzQN\n" +
            "bfS0FkZ9BvcVibpg/dnj3xg4pgYlmTWGmg9jRSAM+4NtIc0E0VwdjiCHQsnvTVXi\n" +
            "+S6eOyYVjfvSb5of4GNOx0mUM/lh8evE36NkLm5ysSYK8F7Cmg0mcVy5/YZPEwdw\n" +
            "mqZjQNFC1IWh6/o9yQIDAQAB");
    /**
     * 配置包Url地址，按下标选择
     */
    private String[] configUrl = {System.getProperty("xunyan.configUrl", "https://api.config.example")};
    /**
     * appUrl地址的下表，0时获取测试服地址，1时获取正式测试地址
     * 当获取失败时，切换到下一个地址，直到全部失败
     */
    private int CONFIG_URL_INDEX = 0;
    /**
     * Debug 模式
     */
    private int DEBUG_URL = 0;
    /**
     * 正式服模式
     */
    private int RELEASE_URL = 1;
    /**
     * appCode地点
     */
    private String CONFIG_PLACE = "config/AppConfig";
    /**
     * appCode事件
     */
    private String CONFIG_MATTER = "main";
    /**
     * ClientName
     */
    private String CLIENT_NAM = "android";

    /**
     * Created lazily by getGson and reused for every parse and serialisation in this class.
     */
    private Gson gson;
    /**
     * Single shared instance handed out by get(); all callers share its cached maps and flags.
     */
    private static ConfigUtil configUtil;
    /**
     * Static, and set to true once all three packages are first loaded. Nothing shown here sets it
     * back, so after that every later package arrival that reaches initHasConfig reports success
     * on its own.
     */
    public static boolean hasConfig = false;
    /**
     * Readiness flags for the three secondary packages; initHasConfig needs all three true before
     * the first success report.
     */
    private boolean hasApiUrl = false, hasApiData = false, hasLang = false;
    /**
     * Main package from the latest initBaseConfig or updataMpConfigDataByRealm. Its aeskey is what
     * initAesKey decrypts, and its config CRCs are what updataConfigCrc32 saves.
     */
    public ConfigEntity baseConfigEntity;
    /**
     * Static listener that configSucceed clears after one onSucceed; configError leaves it set.
     */
    private static OnConfigListenner configListenner;
    /**
     * In-memory lookups filled only on the handler; null means not loaded yet, which makes the CRC
     * checks and getters fall back to the Realm copies.
     */
    private Map<String, BaseUrlModel> apiUrlModelMap = null;
    private Map<String, ApiDataModel> apiDataMap = null;
    /**
     * Taken from MyApplicaiton.get() when the class loads and used for network checks, string
     * resources and starting activities.
     */
    private static Context mContext = MyApplicaiton.get();
    /**
     * Set when a secondary package came from the network, so updataCrc32ToRealm saves the new CRC
     * values once the packages are ready.
     */
    private boolean crc32IsUpdata = false;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static ConfigUtil get() {
        if (configUtil == null)
            configUtil = new ConfigUtil();
        return configUtil;
    }

    private MyHandler configUrlHandler;

    /**
     * Creates MyHandler only once, so replies from requests and parse threads all go to the same
     * handler.
     */
    private void initConfigHandler() {
        if (configUrlHandler != null)
            return;
        configUrlHandler = new MyHandler(this);
    }


    /**
     * Same request as the listener forms, but configListenner is left unchanged, so a listener
     * from an earlier call still gets this result.
     */
    public void getConfigData_Aes() {
        LogUtils.showLog("getConfigData_Aes");
        AES_KEY = null;
        SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.hadUpdataKey), true);
        getConfig(CONFIG_TYPE_KEY, ConfigAction.AES_KEY.getAction(), null);
    }

    /**
     * 获取配置流程第一步，获取通信加密秘钥
     */
    public void getConfigData_Aes(OnConfigListenner listenner) {
        configListenner = listenner;
        AES_KEY = null;
        SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.hadUpdataKey), true);
        getConfig(CONFIG_TYPE_KEY, ConfigAction.AES_KEY.getAction(), listenner);
    }

    /**
     * 获取配置流程第一步，获取通信加密秘钥，并显示加载框
     */
    public void getConfigData_Aes(FragmentManager manager, OnConfigListenner listenner) {
        // The loading view shown here is closed by configSucceed or configError when the chain
        // ends.
        this.manager = manager;
        configListenner = listenner;
        CommonUtil.get().showLoading(manager);
        AES_KEY = null;
        SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.hadUpdataKey), true);
        getConfig(CONFIG_TYPE_KEY, ConfigAction.AES_KEY.getAction(), listenner);
    }

    private FragmentManager manager;

    /**
     * 正常的获取配置包，不获取AES秘钥
     */
    public void getConfigData_noAes() {
        // CONFIG_TYPE_NULL makes initBaseConfig skip the AES key step, so the current key stays as
        // it is.
        getConfig(CONFIG_TYPE_NULL, ConfigAction.NULL.getAction(), null);
    }

    /**
     * 获取ApiUrl配置包
     */
    private void getApiurl() {
        // Each of these private getters requests one secondary package; the reply is routed by its
        // configType in initConfigJson.
        getConfig(CONFIG_TYPE_API_URL, ConfigAction.API_URL.getAction(), null);
    }

    /**
     * 获取ApiData配置包
     */
    private void getApiData() {
        getConfig(CONFIG_TYPE_API_DATA, ConfigAction.API_DATA.getAction(), null);
    }

    /**
     * 获取Lang配置包
     */
    private void getLangData() {
        getConfig(CONFIG_TYPE_LANG, ConfigAction.API_LANG.getAction(), null);
    }


    /**
     * 获取配置包
     *
     * @param configType 配置类型
     * @param action     事件
     */
    private void getConfig(int configType, String action, OnConfigListenner listenner) {
        // The handler must exist first because the no-network branch below posts to it.
        initConfigHandler();
        // The start index depends on the build mode: DEBUG_URL is 0 and RELEASE_URL is 1, capped
        // at the last entry of configUrl. Every call resets the index, so a retry chain always
        // starts from this value.
        if (MyApplicaiton.get().isDebug())
            CONFIG_URL_INDEX = DEBUG_URL;
        else
            CONFIG_URL_INDEX = Math.min(RELEASE_URL, configUrl.length - 1);
        // With no connection the chain stops at once: NO_NET_WORK makes the handler call
        // configError and show a toast.
        if (NetworkUtils.isConnected(mContext)) {
            initGetConfigNeedData(action, CONFIG_URL_INDEX, configType, listenner);
        } else {
            configUrlHandler.sendFailedMessage(null, NO_NET_WORK);
        }
    }

    /**
     * 的得到配置情况下所需要的数据
     */
    private void initGetConfigNeedData(String action, int configUrlIndex, int configType, OnConfigListenner listenner) {
        // Worked case: configUrl has one entry by default, so release mode starts at Math.min(1,
        // 0) = 0. A failure moves the index to 1, which is past the last entry, so configError
        // ends the chain.
        if (configUrlIndex <= configUrl.length - 1) {
            String url = configUrl[configUrlIndex];
            // The request is rebuilt on every attempt, so each retry carries a fresh timestamp and
            // the current login fields.
            BasePost_Rq basePostRq = getBaseModelRq(action);
            if (basePostRq != null)
                startGetConfig(url, basePostRq, configType, configUrlIndex, action, listenner);
            else
                configError();
        } else {
            configError();
        }
    }

    private BasePost_Rq getBaseModelRq(String action) {
        // data is the RSA-encrypted JSON of the action and device details; place, matter, appid
        // and timestamp are added beside it.
        String data = getDataJsonByAes(action);
        String appId = CommonUtil.get().getAppId(MyApplicaiton.get());
        String timestamp = TimeUtils.getNowTimeStampStr();
        BasePost_Rq basePost_rq = new BasePost_Rq();
        basePost_rq.setData(data);
        basePost_rq.setPlace(CONFIG_PLACE);
        basePost_rq.setMatter(CONFIG_MATTER);
        basePost_rq.setAppid(appId);
        // user_id and token are sent only while logged in; otherwise those fields stay unset.
        if (MyApplicaiton.get().isLogin()) {
            basePost_rq.setUser_id(MyApplicaiton.get().getUserID());
            basePost_rq.setToken(MyApplicaiton.get().getToken());
        }
        basePost_rq.setTimestamp(timestamp);
        return basePost_rq;
    }

    /**
     * 根据请求参数获取配置包
     */
    private void startGetConfig(String url, BasePost_Rq rq, int configType, int configUrlIndex, String action, OnConfigListenner listenner) {
        // Checked again here because retries from configResultFailure reach this method without
        // passing through getConfig.
        if (!NetworkUtils.isConnected(mContext)) {
            configUrlHandler.sendFailedMessage(null, NO_NET_WORK);
            return;
        }
        LogUtils.showLog("提交参数action----" + action);
        // The reply body is re-serialised with Gson, so the handler gets the package as a JSON
        // string tagged with its configType, URL index and listener.
        new BaseApiLoader(url, TIME_OUT_GET_CONFIG).getConfigData2(rq).subscribe(respose -> {
            //网络返回的数据
            Object jsonObject = respose.getJson();
            String json = getGson().toJson(jsonObject);

            GetConfigBaseModel resultModel = new GetConfigBaseModel(json, configType, configUrlIndex, listenner);
            //判断是否请求成功
            if (respose.getStateus() == 1) {
                sendSucceedMsg(resultModel);
            } else if (respose.getStateus() == 0) {//有可能返回的数据提示账户在其他手机登陆了
                // A match with the text of R.string.A020 opens the other-device login screen
                // instead of retrying.
                if (respose.getLang().equals(MyApplicaiton.get().getString(R.string.A020))) {
                    configUrlHandler.sendSucessMessage(OTHER_LOGIN);
                }
                else
                    sendFailureMsg(resultModel);
            }
        }, throwable -> {
            LogUtils.showLog("请求报错---startGetConfig" + throwable.toString());
            //发送结果到主线程，然后回调
            GetConfigBaseModel resultModel = new GetConfigBaseModel(action, configType, configUrlIndex, listenner);
            sendFailureMsg(resultModel);
        });
    }

    /**
     * 发送成功的消息
     */
    private void sendSucceedMsg(GetConfigBaseModel resultModel) {
        // MyHandler's onTaskOk handles CONFIG_SUCCEED by passing the message to initConfigJson.
        configUrlHandler.sendSucessMessage(resultModel, CONFIG_SUCCEED);
    }

    /**
     * 发送失败的消息
     */
    private void sendFailureMsg(GetConfigBaseModel resultModel) {
        // CONFIG_FAILURE reaches onTaskFailed, which retries through configResultFailure.
        configUrlHandler.sendFailedMessage(resultModel, CONFIG_FAILURE);
    }

    /**
     * 返回加密后的参数Json
     */
    private String getDataJsonByAes(String action) {
        // The action and the app, system and client details are bundled into one ConfigModel and
        // encrypted as a single block.
        String appVersion = MyApplicaiton.get().getVersonName();
        String sysVersion = SystemUtil.getMobileSystemVersion();
        String clientId = CommonUtil.get().getAppId(mContext);
        ConfigModel configModel = new ConfigModel(action, appVersion, CLIENT_NAM, sysVersion, clientId);
        String dataJson = getRsaData(configModel);
        return dataJson;
    }

    /**
     * 返回加密好的data字符串数据
     */
    private String getRsaData(ConfigModel configModel) {
        // The model is serialised to JSON and then encrypted with the public key parsed from
        // PUBLIC_KEY; key parse errors are printed and not rethrown.
        String dataJson = getGson().toJson(configModel);
        RSAPublicKey publicKey = null;
        try {
            publicKey = RSAUtils.getPublicKey(PUBLIC_KEY);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return RSAUtils.publicEncrypt(dataJson, publicKey);
    }

    /**
     * 返回加密好的data字符串数据
     */
    public String getRsaData(String str) {
        // Public form that encrypts any string with the same public key as the config request.
        RSAPublicKey publicKey = null;
        try {
            publicKey = RSAUtils.getPublicKey(PUBLIC_KEY);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return RSAUtils.publicEncrypt(str, publicKey);
    }

    /**
     * 根据配置包Json初始化对应配置包内的各个参数
     */
    private void initConfigJson(Message msg) {
        // msg.obj carries the reply string with its configType, which selects the parser; an
        // unknown type is ignored.
        GetConfigBaseModel resultModel = (GetConfigBaseModel) msg.obj;
        int configType = resultModel.getConfigType();
        String resultJson = resultModel.getStr();
        LogUtils.e("initConfigJson", ":" + resultJson);
        switch (configType) {
            case CONFIG_TYPE_KEY:
                initBaseConfig(resultJson, CONFIG_TYPE_KEY);
                break;
            case CONFIG_TYPE_NULL:
                initBaseConfig(resultJson, CONFIG_TYPE_NULL);
                break;
            case CONFIG_TYPE_API_URL:
                initApiUrlData(resultJson);
                break;
            case CONFIG_TYPE_API_DATA:
                initApiData(resultJson);
                break;
            case CONFIG_TYPE_LANG:
                initLangData(resultJson);
                break;
        }
    }


    /**
     * Decrypts the main package's aeskey with the RSA public key, lower-cases it, and stores it
     * both in MyApplicaiton and in AES_KEY. It returns null when there is no main package, no
     * aeskey, or decryption gives null, and in those cases neither store is written.
     */
    private String initAesKey() {
        String AesKey = null;
        if (baseConfigEntity != null) {
            String encryptAesKey = baseConfigEntity.getAeskey();
            //如果没有AES的秘钥，直接跳过
            if (encryptAesKey != null) {
                AesKey = RSAUtils.publicDecrypt(encryptAesKey, getRsaPublicKey());
                if (AesKey != null) {
                    AesKey = AesKey.toLowerCase();
                }
                if (AesKey != null) {
                    MyApplicaiton.get().initNetWorkAesKey(AesKey);
                    this.AES_KEY = AesKey;
                } else {
                    LogUtils.showLog("获取AES秘钥转小写失败----------" + AesKey);
                }
            }
        }
        Log.es(HttpRequestIntercept.class.getSimpleName(), "正在初始化AES_KEY");
        return AesKey;
    }

    /**
     * 获取到AES标识，这个AES标志在通讯参数加解密使用
     */
    public String getAesKey() {
        // Reads the key held by MyApplicaiton, which initAesKey sets together with AES_KEY.
        return MyApplicaiton.get().getNetWorkAesKey();
    }

    /**
     * 初始化主配置文件，此配置文件包含AES加密的秘钥
     */
    private void initBaseConfig(String resultJson, int configType) {
        // The order matters: baseConfigEntity is set before initAesKey reads it, and the JSON is
        // saved before the CRC checks start loading the secondary packages.
        try {
            ConfigEntity configEntity = getGson().fromJson(resultJson, ConfigEntity.class);
            if (configEntity != null) {
                initConfigEntity(configEntity);
                if (configType == CONFIG_TYPE_KEY) {
                    initAesKey();
                }
                saveBaseConfigToRealm(resultJson);
                checkConfigUpdata(configEntity);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存mainConfig包到本地
     *
     * @param configJson mainConfig的json包
     */
    private void saveBaseConfigToRealm(String configJson) {
        if (configJson != null) {
            ConfigPkOperation.get().saveApConfigJson(configJson);
        }
    }

    /**
     * 每次返回主配置文件，需要检测其他配置文件是否CRC校验码更新，用于判断是否需要重新获取对应配置文件
     */
    private void checkConfigUpdata(ConfigEntity configEntity) {
        // For each secondary package the stored CRC row is compared with the new main package, and
        // each check either fetches from the network, reloads from Realm, or marks the package
        // ready.
        ConfigCrc32 crc32 = MyApplicaiton.get().getRealm().where(ConfigCrc32.class).findFirst();
        ConfigEntity.ConfigBean config = configEntity.getConfig();
        boolean getDataFromRealm = isGetConfigFromRealm(configEntity);
        checkUpdataApiUrl(crc32, config, getDataFromRealm);
        checkUpdataApiData(crc32, config, getDataFromRealm);
        checkUpdataLang(crc32, config, getDataFromRealm);
    }

    private boolean isGetConfigFromRealm(ConfigEntity configEntity) {
        if (configEntity.getAeskey() != null)
            return true;
        return false;
    }

    /**
     * 是否需要更新的 ApiUrl
     */
    private void checkUpdataApiUrl(ConfigCrc32 crc32, ConfigEntity.ConfigBean config, boolean getDataFromRealm) {

        // No stored CRC row means nothing was saved before, so the package is fetched. A changed
        // CRC also fetches, and an equal CRC reuses the in-memory map or, if that is null, the
        // Realm copy.
        if (crc32 != null) {
            if (!crc32.getApiurl().equals(config.getApiurl())) {
                getApiurl();
            } else {
                if (apiUrlModelMap == null) {
                    getApiUrlByRealm();
                } else {
                    hasApiUrl = true;
                    initHasConfig();
                }
            }
        } else {
            getApiurl();
        }
    }

    /**
     * 是否需要更新的 ApiData
     */
    private void checkUpdataApiData(ConfigCrc32 crc32, ConfigEntity.ConfigBean config, boolean getDataFromRealm) {
        // Same three cases as checkUpdataApiUrl, for the API-data package.
        if (crc32 != null) {
            if (!crc32.getApidata().equals(config.getApidata())) {
                getApiData();
            } else {
                if (apiDataMap == null) {
                    getApiDataByRealm();
                } else {
                    hasApiData = true;
                    initHasConfig();
                }
            }
        } else {
            getApiData();
        }
    }

    /**
     * 是否需要更新的 Lang
     *
     * @param crc32  本地的Crc32
     * @param config 新检测的Crc32
     */
    private void checkUpdataLang(ConfigCrc32 crc32, ConfigEntity.ConfigBean config, boolean getDataFromRealm) {
        // Same three cases as checkUpdataApiUrl, for the language package and langMap.
        if (crc32 != null) {
            if (!crc32.getApilang().equals(config.getApilang())) {
                getLangData();
            } else {
                if (langMap == null) {
                    getLangByRealm();
                } else {
                    hasLang = true;
                    initHasConfig();
                }
            }
        } else {
            getLangData();
        }
    }

    /**
     * 从本地配置文件获取ApuUrl
     */
    private void getApiUrlByRealm() {
        // A stored copy is parsed in the background and arrives as IPI_URL_SUCCEED; with no copy
        // the package is requested from the network.
        ApiUrlJsonEntity urlJsonEntity = MyApplicaiton.get().getRealm().where(ApiUrlJsonEntity.class).findFirst();
        if (urlJsonEntity != null) {
            String apiUrljason = urlJsonEntity.getApiUrlJosn();
            initApiUrl(apiUrljason);
        } else {
            hasApiUrl = false;
            getApiurl();
        }
    }

    /**
     * 从本地配置文件获取getApiData
     */
    private void getApiDataByRealm() {
        ApiDataJsonEntity apiDataJsonEntity = MyApplicaiton.get().getRealm().where(ApiDataJsonEntity.class).findFirst();
        if (apiDataJsonEntity != null) {
            String apiDataJosn = apiDataJsonEntity.getApiDataJosn();
            initApiDataJson(apiDataJosn);
            // hasApiData is set at once here, while the map itself arrives later through
            // IPI_DATA_SUCCEED.
            hasApiData = true;
        } else {
            getApiData();
            hasApiData = false;
        }
    }

    /**
     * 从本地配置文件获取lang
     */
    private void getLangByRealm() {
        LangJsonEntity langJsonEntity = MyApplicaiton.get().getRealm().where(LangJsonEntity.class).findFirst();
        if (langJsonEntity != null) {
            String langJosn = langJsonEntity.getApiLangJosn();
            intiLang(langJosn);
            // As with API data, hasLang is set before the background parse posts LANG_SUCCEED.
            hasLang = true;
        } else {
            getLangData();
            hasLang = false;
        }
    }


    /**
     * 独立一个线程去解析
     */
    public void initApiUrl(String apiUrlJson) {
        // Parses on a new thread and hands the map to configUrlHandler, so apiUrlModelMap is only
        // replaced on the handler side. The apiurl and imgurl sections are merged into one map,
        // and an imgurl key equal to an apiurl key replaces that entry because it is put later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject ApiUrlJsonObject = null;
                JSONObject imgUrlJsonObject = null;
                try {
                    JSONObject urlJsonObject = new JSONObject(apiUrlJson);
                    ApiUrlJsonObject = urlJsonObject.getJSONObject("apiurl");
                    // If imgurl is missing, the exception is caught after apiurl was already read,
                    // so the map holds only the apiurl entries.
                    imgUrlJsonObject = urlJsonObject.getJSONObject("imgurl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Without an apiurl section nothing is posted, so this parse never sets hasApiUrl.
                if (ApiUrlJsonObject == null)
                    return;
                Map<String, BaseUrlModel> map = new HashMap<>();
                Iterator<String> apiUrlKes = ApiUrlJsonObject.keys();
                while (apiUrlKes.hasNext()) {
                    String key = String.valueOf(apiUrlKes.next());
                    try {
                        // Each value is read as JSON text and turned into a BaseUrlModel by Gson;
                        // an entry that fails with a JSONException is skipped while the others are
                        // kept.
                        String value = ApiUrlJsonObject.getString(key);
                        BaseUrlModel urlModel = getGson().fromJson(value, BaseUrlModel.class);
                        map.put(key, urlModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (imgUrlJsonObject != null) {
                    Iterator<String> imgUrlJsonObjectKes = imgUrlJsonObject.keys();
                    while (imgUrlJsonObjectKes.hasNext()) {
                        String key = String.valueOf(imgUrlJsonObjectKes.next());
                        try {
                            String value = imgUrlJsonObject.getString(key);
                            BaseUrlModel urlModel = getGson().fromJson(value, BaseUrlModel.class);
                            map.put(key, urlModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                configUrlHandler.sendSucessMessage(map, IPI_URL_SUCCEED);
            }
        }).start();
    }

    /**
     * 独立一个线程去解析
     */
    public void initApiDataJson(String apiDataJson) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as initApiUrl for the API-data package, which is one flat object
                // keyed by entry name; the result goes out as IPI_DATA_SUCCEED.
                Map<String, ApiDataModel> apiDataMap = new HashMap<>();
                JSONObject apiDatajsonObject = null;
                try {
                    apiDatajsonObject = new JSONObject(apiDataJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Iterator<String> male_Iterator = apiDatajsonObject.keys();
                while (male_Iterator.hasNext()) {
                    String key = male_Iterator.next();
                    try {
                        String value = apiDatajsonObject.getString(key);
                        ApiDataModel modelData = getGson().fromJson(value, ApiDataModel.class);
                        apiDataMap.put(key, modelData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                configUrlHandler.sendSucessMessage(apiDataMap, IPI_DATA_SUCCEED);
            }
        }).start();
    }

    /**
     * 独立一个线程去解析
     */
    public void intiLang(String langJson) {
        new Thread(new Runnable() {
            private JSONObject zhCnJsonObject;
            private JSONObject enCnJsonObject;

            @Override
            public void run() {
                // The language comes from ovelang in the main package saved in Realm. A missing
                // row, missing JSON or missing ovelang all fall back to the R.string.zh value.
                ApiConfigJsonEntity mainConfigJsonEntity = MyApplicaiton.get().getRealm().where(ApiConfigJsonEntity.class).findFirst();
                String ovelang;
                if (mainConfigJsonEntity != null) {
                    String mainConfigJson = mainConfigJsonEntity.getApiConfigJosn();
                    if (mainConfigJson == null) {
                        ovelang = mContext.getString(R.string.zh);
                    } else {
                        ConfigEntity configEntity = getGson().fromJson(mainConfigJson, ConfigEntity.class);
                        ovelang = configEntity.getOvelang();
                        if (ovelang == null) {
                            ovelang = mContext.getString(R.string.zh);
                        }
                    }
                } else {
                    ovelang = mContext.getString(R.string.zh);
                }


                JSONObject langJsonObject = null;
                try {
                    langJsonObject = new JSONObject(langJson);
                    // Both language objects are read in one try block, so a missing zh object also
                    // leaves the en object null.
                    zhCnJsonObject = langJsonObject.getJSONObject(MyApplicaiton.get().getString(R.string.zh));
                    enCnJsonObject = langJsonObject.getJSONObject(MyApplicaiton.get().getString(R.string.en));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any ovelang other than the zh value selects the en object. If the chosen object
                // is null, startInitLang posts nothing.
                if (ovelang.equals(mContext.getString(R.string.zh))) {
                    startInitLang(zhCnJsonObject);
                } else {
                    startInitLang(enCnJsonObject);
                }
            }
        }).start();
    }

/**
 * 主线程去解析
 */
    public Map<String, BaseUrlModel> initApiUrlOnMain(String apiUrlJson) {
        // Synchronous form used by getApiUrl. It reads only the apiurl section, not imgurl, and
        // returns null when that section is missing.
        JSONObject ApiUrlJsonObject = null;
        try {
            ApiUrlJsonObject = new JSONObject(apiUrlJson).getJSONObject("apiurl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ApiUrlJsonObject == null)
            return null;
        Map<String, BaseUrlModel> map = new HashMap<>();
        Iterator<String> apiUrlKes = ApiUrlJsonObject.keys();
        while (apiUrlKes.hasNext()) {
            String key = String.valueOf(apiUrlKes.next());
            try {
                String value = ApiUrlJsonObject.getString(key);
                BaseUrlModel urlModel = getGson().fromJson(value, BaseUrlModel.class);
                map.put(key, urlModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 主线程去解析
     */
    public Map<String, ApiDataModel> initApiDataOnMain(String apiDataJson) {
        // Synchronous form used by getapiData. Besides returning the map it posts
        // IPI_DATA_SUCCEED, so the handler also caches it as apiDataMap and runs initHasConfig.
        Map<String, ApiDataModel> apiDataMap = new HashMap<>();
        JSONObject apiDatajsonObject = null;
        try {
            apiDatajsonObject = new JSONObject(apiDataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<String> apiCodeKes = apiDatajsonObject.keys();
        while (apiCodeKes.hasNext()) {
            String key = String.valueOf(apiCodeKes.next());
            try {
                String value = apiDatajsonObject.getString(key);
                ApiDataModel dataModel = getGson().fromJson(value, ApiDataModel.class);
                apiDataMap.put(key, dataModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Created here because this path can run before any getConfig call.
        if (configUrlHandler == null) {
            initConfigHandler();
        }
        configUrlHandler.sendSucessMessage(apiDataMap, IPI_DATA_SUCCEED);
        return apiDataMap;
    }

    /**
     * Copies each key's value as a string into a new map and posts it as LANG_SUCCEED; a null
     * object posts nothing.
     */
    private void startInitLang(JSONObject jsonData) {
        if (jsonData != null) {
            Map<String, String> map = new HashMap<>();
            JSONObject langJsonObject = null;
            try {
                // Re-parsed from its own text, so the map is built from a separate copy of the
                // object.
                langJsonObject = new JSONObject(String.valueOf(jsonData));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Iterator<String> apiCodeKes = langJsonObject.keys();
            while (apiCodeKes.hasNext()) {
                String key = String.valueOf(apiCodeKes.next());
                try {
                    String value = langJsonObject.getString(key);
                    map.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            configUrlHandler.sendSucessMessage(map, LANG_SUCCEED);
        }
    }

    /**
     * 初始化ApiUrl
     */
    private void initApiUrlData(String resultJson) {
        // Each network reply is saved to Realm before parsing, and crc32IsUpdata is set so the new
        // CRC values are written once all packages are ready.
        ConfigPkOperation.get().saveApiUrlJson(resultJson);
        initApiUrl(resultJson);
        crc32IsUpdata = true;
    }

    /**
     * 初始化ApiData
     */
    private void initApiData(String resultJson) {
        ConfigPkOperation.get().saveApiDataJson(resultJson);
        initApiDataJson(resultJson);
        crc32IsUpdata = true;
    }

    /**
     * 初始化Lang
     */
    private void initLangData(String resultJson) {
        LangEntity langEntity = getGson().fromJson(resultJson, LangEntity.class);
        // Saved, then parsed in the background like the other two packages.
        ConfigPkOperation.get().saveLangJson(resultJson);
        intiLang(resultJson);
        crc32IsUpdata = true;
    }

    /**
     * 使用主配置包已经保存在本地的其他配置文件
     */
    private void updataMpConfigDataByRealm() {
        // Rebuilds state from Realm only: without the main package row it reports an error.
        // Missing secondary rows clear their flags, and the rest are parsed in the background and
        // reported through the handler.
        ApiConfigJsonEntity mainConfigJsonEntity = MyApplicaiton.get().getRealm().where(ApiConfigJsonEntity.class).findFirst();
        if (mainConfigJsonEntity == null) {
            configError();
            return;
        }
        ApiUrlJsonEntity urlJsonEntity = MyApplicaiton.get().getRealm().where(ApiUrlJsonEntity.class).findFirst();
        ApiDataJsonEntity dataJsonEntity = MyApplicaiton.get().getRealm().where(ApiDataJsonEntity.class).findFirst();
        LangJsonEntity langJsonEntity = MyApplicaiton.get().getRealm().where(LangJsonEntity.class).findFirst();
        if (urlJsonEntity != null) {
            String apiUrljason = urlJsonEntity.getApiUrlJosn();
            initApiUrl(apiUrljason);
        } else {
            hasApiUrl = false;
        }

        if (dataJsonEntity != null) {
            String apiDataJosn = dataJsonEntity.getApiDataJosn();
            initApiDataJson(apiDataJosn);
        } else {
            hasApiData = false;
        }

        if (langJsonEntity != null) {
            String langJosn = langJsonEntity.getApiLangJosn();
            intiLang(langJosn);
        } else {
            hasLang = false;
        }

        String mainConfigJson = mainConfigJsonEntity.getApiConfigJosn();
        ConfigEntity configEntity = getGson().fromJson(mainConfigJson, ConfigEntity.class);
        initConfigEntity(configEntity);
        // A main package without a usable AES key counts as a failure here, even when the other
        // packages are present.
        String AesKey = initAesKey();
        if (TextUtils.isEmpty(AesKey)) {
            configError();
            return;
        }
        // This call works from the flags as they stand; the parses started above report later
        // through the handler.
        initHasConfig();
    }

    /**
     * 把更新过的Crr32更新到本地
     */
    private void updataCrc32ToRealm() {
        // The flag is cleared before writing, so each batch of network updates saves CRC values at
        // most once.
        if (crc32IsUpdata) {
            crc32IsUpdata = false;
            updataConfigCrc32(baseConfigEntity);
        }
    }

    /**
     * 更新保存crc32
     *
     * @param configEntity 对应的crc返回的实体类
     */
    private void updataConfigCrc32(ConfigEntity configEntity) {
        // Saves the three CRC values of the main package, always under CONFIG_CRC32_KEY; nothing
        // is saved when the package has no config section.
        ConfigEntity.ConfigBean config = configEntity.getConfig();
        if (config == null)
            return;
        ConfigCrc32 configCrc32 = new ConfigCrc32(CONFIG_CRC32_KEY, config.getApiurl(), config.getApidata(), config.getApilang());
        ConfigPkOperation.get().updataConfigCrc32(configCrc32);
    }

    /**
     * 配置包获取失败时，更换获取的地址
     */
    private void configResultFailure(android.os.Message msg) {
        // The model's string is taken as the action and the request is repeated at the next index;
        // initGetConfigNeedData reports the error once the index passes the last entry.
        GetConfigBaseModel resultModel = (GetConfigBaseModel) msg.obj;
        String action = resultModel.getStr();
        int configUrlIndex = resultModel.getConfigUrlIndex();
        int configType = resultModel.getConfigType();
        configUrlIndex++;
        initGetConfigNeedData(action, configUrlIndex, configType, resultModel.getListenner());
        android.util.Log.e("tag", "配置包获取失败，请求下一个连接" + configUrlIndex);
    }

    /**
     * 初始化配置实体类
     */
    private void initConfigEntity(ConfigEntity entity) {
        baseConfigEntity = entity;
    }


    /**
     * 初始化配置Url
     */
    private void initApiUrlMap(Map<String, BaseUrlModel> map) {
        // Stores the parsed map and marks its package ready; all three of these setters run on the
        // handler and then call initHasConfig.
        this.apiUrlModelMap = map;
        hasApiUrl = true;
        initHasConfig();
    }

    /**
     * 初始化配置Data
     */
    private void initApiDataMap(Map<String, ApiDataModel> apiDataMap) {
        this.apiDataMap = apiDataMap;
        hasApiData = true;
        initHasConfig();
    }

    /**
     * 初始化配置Lang
     */
    private void initLandMap(Map<String, String> langMap) {
        this.langMap = langMap;
        hasLang = true;
        initHasConfig();
    }

    /**
     * 初始化配置包
     */
    private void initHasConfig() {
        // Before the first full load all three flags must be true: with URL and data ready but
        // language still parsing, nothing is reported yet. Once hasConfig is true, each call saves
        // pending CRC values and reports success again.
        if (!hasConfig) {
            if (hasApiUrl && hasApiData && hasLang) {
                hasConfig = true;
                updataCrc32ToRealm();
                SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.hadConfig), true);
                configSucceed();
            } else {
                hasConfig = false;
            }
        } else {
            updataCrc32ToRealm();
            SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.hadConfig), true);
            configSucceed();
        }
    }

    /**
     * 根据关键字key，得到对应的Url
     *
     * @param key 关键字key
     */
    public BaseUrlModel getApiUrl(String key) {
        // Uses the in-memory map when present. Otherwise the Realm copy is parsed on the calling
        // thread for this one lookup and is not cached, and that fallback reads only the apiurl
        // section.
        BaseUrlModel resultModel = null;
        if (apiUrlModelMap == null) {
            ApiUrlJsonEntity urlJsonEntity = MyApplicaiton.get().getRealm().where(ApiUrlJsonEntity.class).findFirst();
            if (urlJsonEntity != null) {
                Map<String, BaseUrlModel> apiUrlMap = initApiUrlOnMain(urlJsonEntity.getApiUrlJosn());
                resultModel = apiUrlMap.get(key);
            } else {
                LogUtils.showLog("本地 ApiUrl缓存为空");
            }
        } else {
            resultModel = apiUrlModelMap.get(key);
        }
        return resultModel;
    }

    /**
     * 根据关键字key，得到对应的ApiData
     *
     * @param key 关键字key
     */
    public ApiDataModel getapiData(String key) {
        // Falls back to parsing the Realm copy on the calling thread; that parse also posts the
        // map to the handler, so later lookups use apiDataMap.
        ApiDataModel resultModel = null;
        if (apiDataMap == null) {
            ApiDataJsonEntity apiDataJsonEntity = MyApplicaiton.get().getRealm().where(ApiDataJsonEntity.class).findFirst();
            if (apiDataJsonEntity != null) {
                Map<String, ApiDataModel> apiDataModelMap = initApiDataOnMain(apiDataJsonEntity.getApiDataJosn());
                resultModel = apiDataModelMap.get(key);
            } else {
                LogUtils.showLog("本地 ApiUrl缓存为空");
            }
        } else {
            resultModel = apiDataMap.get(key);
        }
        return resultModel;
    }

    /**
     * 根据关键字key，得到对应的语言
     *
     * @param key 关键字key
     */
    public String getLang(String key) {
        // While langMap is null, each call starts another background parse of the stored language
        // package.
        if (langMap == null) {
            LangJsonEntity apiDataJsonEntity = MyApplicaiton.get().getRealm().where(LangJsonEntity.class).findFirst();
            if (apiDataJsonEntity != null) {
                intiLang(apiDataJsonEntity.getApiLangJosn());
            }
        }

        // 语言包在子线程中解析，尚未加载完成时返回null
        return langMap != null ? langMap.get(key) : null;
    }


    /**
     * Parses PUBLIC_KEY on each call; errors are printed and null is returned.
     */
    private RSAPublicKey getRsaPublicKey() {
        RSAPublicKey publicKey = null;
        try {
            publicKey = RSAUtils.getPublicKey(PUBLIC_KEY);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * Handler end of the chain: onTaskOk stores results and onTaskFailed retries or reports
     * errors, both choosing a branch by msg.arg1.
     */
    class MyHandler extends TaskHandler<ConfigUtil> {

        public MyHandler(ConfigUtil object) {
            super(object);
        }

        @Override
        public void onTaskOk(ConfigUtil object, android.os.Message msg) {
            super.onTaskOk(object, msg);
            int what = msg.arg1;
            switch (what) {
                //配置包成功
                case CONFIG_SUCCEED:
                    initConfigJson(msg);
                    break;
                //公共配置文件获取成功
                case IPI_URL_SUCCEED:
                    // msg.obj is a GetConfigBaseModel for CONFIG_SUCCEED and a parsed map for each
                    // of the three package codes, so the casts depend on the code.
                    Map<String, BaseUrlModel> apiUrlMap = (Map<String, BaseUrlModel>) msg.obj;
                    initApiUrlMap(apiUrlMap);
                    break;
                //业务配置文件获取成功
                case IPI_DATA_SUCCEED:
                    Map<String, ApiDataModel> apiDataMap = (Map<String, ApiDataModel>) msg.obj;
                    initApiDataMap(apiDataMap);
                    break;
                //语言配置文件获取成功
                case LANG_SUCCEED:
                    Map<String, String> langMap = (Map) msg.obj;
                    initLandMap(langMap);
                    break;
                case OTHER_LOGIN:
                    // The context here comes from MyApplicaiton.get(), not a visible Activity, so
                    // FLAG_ACTIVITY_NEW_TASK is needed to start the login screen.
                    Intent intent = new Intent(mContext, DistanceLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    break;
            }
        }

        @Override
        public void onTaskFailed(ConfigUtil object, android.os.Message msg) {
            super.onTaskFailed(object, msg);
            int what = msg.arg1;
            switch (what) {
                //配置包失败
                case CONFIG_FAILURE:
                    configResultFailure(msg);
                    if (apiUrlModelMap != null && apiUrlModelMap.isEmpty())
                        ;
                    break;
                //无网络
                case NO_NET_WORK:
                    // No network ends the chain with onError and a toast; no other URL is tried.
                    configError();
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "网络崩溃");
                    break;
            }
        }
    }

    /**
     * App 配置加载完成，回调接口
     */
    public interface OnConfigListenner {
        /**
         * onSucceed comes at most once per registered listener, because configSucceed clears it,
         * while onError can come more than once.
         */
        void onSucceed();

        void onError();
    }

    /**
     * The loading view is closed on every success, even when no listener is set.
     */
    private void configSucceed() {
        if (configListenner != null) {
            configListenner.onSucceed();
            configListenner = null;
        }
        CommonUtil.get().closeLoading();
    }

    /**
     * The listener is kept after onError, so a later success on the same chain can still call
     * onSucceed.
     */
    private void configError() {
        if (configListenner != null)
            configListenner.onError();
        CommonUtil.get().closeLoading();
    }

}
