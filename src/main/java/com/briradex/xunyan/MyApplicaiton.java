/*
 * Custom Application that, in onCreate, sets up push, map, analytics and sharing, install
 * tracking, crash handling, Realm and the image loader, then acts as a process-wide holder of
 * shared state. The static mContext points at the running instance and backs the static helpers
 * such as getVideoPath and getVideoList, so those rely on onCreate having run. Login flag, user
 * data, ids and socket flags are read and written through SpUtils. Location, chat uid, room type,
 * upload progress, a Bundle and a video list live only in memory for the life of the process. One
 * HttpProxyCacheServer is built lazily on the first video request and reused afterwards.
 */
package com.briradex.xunyan;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.briradex.xunyan.customview.douyin.MyFileNameGenerator;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.douyin.DouyinHomeFg;
import com.briradex.xunyan.utils.MyCrashHandler;
import com.briradex.xunyan.utils.SystemUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplicaiton extends Application {
    /**
     * Set to this instance in onCreate.
     */
    public MyApplicaiton myApplicaiton;

    /**
     * Current room kind, TYPE_PUBLIC or TYPE_PRIVATE; starts as public and is changed only through
     * updateRoomType.
     */
    public int type = MyApplicaiton.TYPE_PUBLIC;

    public static final int TYPE_PUBLIC = 0;

    public static final int TYPE_PRIVATE = 1;

    /**
     * Cached version name, filled by the first getVersonName call that finds a PackageInfo.
     */
    private String VERSION_NAME;

    public boolean isUpdateApp = true;
    /**
     * 调试模式
     */
    private boolean isDebug = true;
    /**
     * Static pointer to the running Application, assigned in onCreate; the static video helpers
     * and several getters below dereference it directly.
     */
    private static MyApplicaiton mContext;
    private Gson gson;
    /**
     * Last location handed in through initMyLocation; kept in memory only and null until then.
     */
    private BDLocation bdLocation;
    private int chatingUid;
    private HttpProxyCacheServer proxy;


    /**
     * Returns the instance assigned in onCreate; only when none is set yet does it construct a new
     * object, using double-checked locking on the class.
     */
    public static MyApplicaiton get() {
        if (mContext == null) {
            synchronized (MyApplicaiton.class) {
                if (mContext == null) {
                    mContext = new MyApplicaiton();
                }
            }
        }
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplicaiton = this;
        // Assigned before the SDK and Realm setup below, because SDKInitializer.initialize and
        // Realm.init inside initPublicData both receive mContext.
        mContext = (MyApplicaiton) getApplicationContext();
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        ///在使用sdk各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(mContext);
        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        SDKInitializer.setHttpsEnable(true);

        // Reads the version name, initializes Realm and installs the VM policy, all before the
        // remaining SDK setup.
        initPublicData();
        //友盟
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        //微信 appid appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APPKEY", "YOUR_WEIBO_APPSECRET", "https://api.weibo.com/oauth2/default.html");
        //新浪微博 appkey appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        // QQ和Qzone appid appkey

        if (isMainProcess()) {// 只在主进程中初始化
            // Guarded so that other processes of the app skip this init; isMainProcess decides
            // which process is the main one.
            ShareInstall.getInstance().init(this);
        }
        MyCrashHandler myCrashHandler = MyCrashHandler.getInstance();
        // The crash handler is given the application context.
        myCrashHandler.init(getApplicationContext());
        initCrashHandler();
        initImageLoader(this);
    }

    private void initCrashHandler() {
    }

    /**
     * Builds the image loader configuration and initializes its global singleton; any
     * ImageLoader.getInstance() use elsewhere depends on this having run.
     */
    public void initImageLoader(Context context) {
        // This configuration tuning is custom. You can tune every option, you may tune some of them,
        // or you can create default configuration by
        //  ImageLoaderConfiguration.createDefault(this);
        // method.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPoolSize(4);
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal work.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.diskCacheFileCount(300);  //缓存的文件数量
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());//保存时用URI的MD5作为文件名
        // Decoded bitmaps kept in the memory cache are limited to 480 by 800 pixels.
        config.memoryCacheExtraOptions(480, 800); // default = device screen dimensions
        config.tasksProcessingOrder(QueueProcessingType.FIFO);

        config.imageDownloader(new BaseImageDownloader(context));
        // The memory cache may take 20 percent of the app's available heap.
        config.memoryCacheSizePercentage(20); //默认15
        // Passing true turns on the decoder's logging.
        config.imageDecoder(new BaseImageDecoder(true));

        config.writeDebugLogs(); // Remove for release app

        // StorageUtils picks external storage when the app can write there and falls back to the
        // app's own cache directory otherwise.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "szh/app/Cache");
        config.diskCache(new UnlimitedDiskCache(cacheDir));
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @return
     */
    public boolean isMainProcess() {
        // Finds this process's entry by pid; the main process is the one whose name equals the
        // package name, while processes declared with their own process name differ from it.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        // No running entry with this pid counts as not the main process.
        return false;
    }

    private void initLeakCanary() {
    }


    private void initPublicData() {
        getVersonName();
        // Must run before any getRealm call.
        Realm.init(mContext);
        canNotOpenCamara();

    }


    private void canNotOpenCamara() {
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built before any detect call.
        StrictMode.setVmPolicy(builder1.build());
        if (Build.VERSION.SDK_INT >= 18)
            builder1.detectFileUriExposure();
    }

    /**
     * 获取当前app的版本名称
     *
     * @return 版本名称
     */
    public String getVersonName() {
        // A null or empty cached value triggers a lookup; when SystemUtil gives no PackageInfo the
        // field stays unset and the next call tries again.
        if (TextUtils.isEmpty(VERSION_NAME)) {
            PackageInfo packageInfo = SystemUtil.getVersonName(MyApplicaiton.this);
            if (packageInfo != null) {
                VERSION_NAME = packageInfo.versionName;
            }
        }
        return VERSION_NAME;
    }

    public Realm getRealm() {
        // Builds a fresh configuration on each call; the Realm returned is a per-thread instance
        // the caller must close. With deleteRealmIfMigrationNeeded, a schema change deletes
        // myrealm.realm instead of migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("myrealm.realm")
                .schemaVersion(0L)
                .deleteRealmIfMigrationNeeded()
                .build();
        return Realm.getInstance(config);
    }

    public void initMyLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

    public BDLocation getMyLocation() {
        return bdLocation;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public Gson getGson() {
        if (gson == null) {
            // Created once on first use; HTML escaping is off so characters such as < and = stay
            // literal in the JSON.
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        return gson;
    }

    public void initNetWorkAesKey(String aes_key) {
        // Stored under the key from the net_work_aes_key string resource.
        SpUtils.get().putStr(getString(R.string.net_work_aes_key), aes_key);
    }

    public String getNetWorkAesKey() {
        // Reads that key from the preferences file named by R.string.spName, giving null when it
        // was never stored.
        return SpUtils
                .getSp(mContext.getString(R.string.spName))
                .getString(mContext.getString(R.string.net_work_aes_key),
                        null);
    }

    public boolean isLogin() {
        // Gives false when the flag was never written.
        return SpUtils
                .getSp(mContext.getString(R.string.spName))
                .getBoolean(mContext.getString(R.string.isLogin),
                        false);
    }

    public void setIsLogin(Boolean islogin) {
        SpUtils.get().putBoolean(mContext.getString(R.string.isLogin), islogin);
    }

    public int getUserID() {
        return SpUtils.get().getInt(mContext.getString(R.string.uid));
    }

    public String getUserName() {
        // Both user fields default to an empty string when absent.
        return SpUtils.get().getStr("user_name", "");
    }

    public String getUserLogo() {
        return SpUtils.get().getStr("user_logo", "");
    }

    public String getToken() {
        return SpUtils.get().getStr(mContext.getString(R.string.token), "");
    }

    public void setIdCheck(int id_check) {
        SpUtils.get().putInt("id_check", id_check);
    }

    public int getIdCheck() {
        return SpUtils.get().getInt("id_check");
    }

    public void setIsCover(int is_cover) {
        SpUtils.get().putInt("is_cover", is_cover);
    }

    public int getIsCover() {
        return SpUtils.get().getInt("is_cover");
    }

    public void setIsFind(int is_find) {
        SpUtils.get().putInt("is_find", is_find);
    }

    public int getIsFind() {
        return SpUtils.get().getInt("is_find");
    }

    public void setSocketServiceIsRunning(boolean is) {
        // Persisted through SpUtils; getsetSocketServiceIsRunning reads it back with false as the
        // default.
        SpUtils.get().putShortBoolean(getString(R.string.socket_service_is_running), is);
    }

    public boolean getsetSocketServiceIsRunning() {
        return SpUtils.get().getShortBoolean(getString(R.string.socket_service_is_running), false);
    }

    public void setSocketConnectting(boolean is) {
        SpUtils.get().putShortBoolean(getString(R.string.socket_connectting), is);
    }

    public boolean getSocketConnectting() {
        return SpUtils.get().getShortBoolean(getString(R.string.socket_connectting), false);
    }

    public void initChattingUid(int chatingUid) {
        // Uid of the chat currently open, held in memory only.
        this.chatingUid = chatingUid;
    }

    public int getChattingUid() {
        return chatingUid;
    }

    public void updateRoomType(int type) {
        this.type = type;
    }

    public int getRoomType() {
        return this.type;
    }

    /**
     * Maps message id to upload progress; static, created lazily by updateProgress, and a later
     * update for the same id overwrites the earlier value.
     */
    public static Map<String, Integer> uploadProgressMap;

    public void updateProgress(String msgId, int progress) {
        if (uploadProgressMap == null) {
            uploadProgressMap = new HashMap<String, Integer>();
        }
        uploadProgressMap.put(msgId, progress);
    }

    public int getUploadProgress(String msgId) {
        try {
            // An empty id or no map yet gives 0; an id with no entry makes get return null, whose
            // unboxing throws and is caught, so it also gives 0.
            if (!TextUtils.isEmpty(msgId) && uploadProgressMap != null) {
                return uploadProgressMap.get(msgId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public List<String> getImgUrlList() {
        return null;
    }

    public List<String> getImgUrlList2() {
        return null;
    }

    public List<String> getBannerList() {
        return null;
    }

    public List<String> getImgUrlList3() {
        return null;
    }

    public List<String> getImgUrlList4() {
        return null;
    }

    public List<String> getImgUrlList5() {
        return null;
    }

    public int[] getReceiveGiftList() {
        return null;
    }

    /**
     * Single slot for handing a Bundle between components; each setBundle replaces the previous
     * one.
     */
    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    /**
     * 返回经本地代理缓存的视频地址
     */
    public static String getVideoPath(String path) {
        // getProxyUrl turns the remote URL into one served by the local proxy, which streams the
        // file and caches it.
        HttpProxyCacheServer proxy = getProxy(mContext);
        return proxy.getProxyUrl(path);
    }

    public static HttpProxyCacheServer getProxy(Context mContext) {
        // Works only when the manifest's application class is MyApplicaiton; otherwise the cast
        // throws.
        MyApplicaiton app = (MyApplicaiton) mContext.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        // Builds the proxy once per Application and stores it for later calls.
        if (proxy == null)
            app.proxy = proxy = app.newProxy();
        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes of disk cache; MyFileNameGenerator decides the
        // cache file names.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024) //设置1Gb的硬盘缓存大小
                .fileNameGenerator(new MyFileNameGenerator()) //设置一个文件名生成器
                .build();
    }

    /**
     * Video list shared between screens through the static accessors below, held on the mContext
     * instance.
     */
    List<DouyinHomeFg.HomeVideoListModel.ListBean> list = null;

    public static void initVideoList(List<DouyinHomeFg.HomeVideoListModel.ListBean> list) {
        // Stores the given list reference itself.
        mContext.list = list;
    }

    public static List<DouyinHomeFg.HomeVideoListModel.ListBean> getVideoList() {
        return mContext.list;
    }


}
