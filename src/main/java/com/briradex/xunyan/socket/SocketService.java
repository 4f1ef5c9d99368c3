/*
 * Keeps one TCP connection to a chat server alive for the app, driven by intents whose string
 * extra chooses the action. Connecting opens the socket off the main thread and starts a receive
 * thread that reads length-prefixed frames and hands each body to ParseReceiveData. It also starts
 * a static heartbeat watcher and a login timer that calls reconnection if isConnect has been
 * cleared five seconds later. Outgoing text is wrapped in a JSON HearBeat with a type and the user
 * ID, then written with a 4-byte length header from an AsyncTask. After authentication the service
 * stores the key from the response, builds the encrypted heartbeat string and sends it on the main
 * looper every 15 seconds; shared preferences, the application object and the static isVerify flag
 * carry the connection state to other code.
 */
package com.briradex.xunyan.socket;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.utils.AESUtils;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.MainHandler;
import com.briradex.xunyan.utils.NetworkUtils;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.TimeUtils;
import com.briradex.xunyan.utils.YouxunUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The connect_socket action registers the service with SocketMsgManager, so connetSucceed and
 * authenticationSuccessful are called from that class rather than from code here.
 */
public class SocketService extends Service implements SocketMsgManager.SocketManagerListenner {
    public static String name = "com.briradex.xunyan.aa.InitDataService";
    /**
     * SEND_HEART_BEAT and START_HEART_BEAT_THREAD are message codes for heartbeatHandler, while
     * the two SOCKET_MSG_TYPE values go into the type field of outgoing JSON; equal numbers in the
     * two groups never meet.
     */
    private final int SEND_HEART_BEAT = 0;
    private final int SOCKET_MSG_TYPE_HEARBEAT = 2;
    private final int SOCKET_MSG_TYPE_VERIFY = 1;
    private final int START_HEART_BEAT_THREAD = 1;
    /**
     * Set only in _connect once the socket is open and cleared in clearData; connectHandler reads
     * it after the login timeout.
     */
    public boolean isConnect;
    /**
     * Static so other classes can read it without the service instance: true from authentication
     * until the next disconnect.
     */
    public static boolean isVerify;
    private Socket mSocket = null;
    private InputStreamReader isr = null;
    private BufferedReader br = null;
    private int LOGIN_TIME_OUT = 5000;
    private InputStream is;
    private ReceiveThread receiveThread = null;
    private MediaPlayer mMediaPlayer;
    private int SEND_HEARBEAT_COUNT = 0;
    private int SEND_VERIFY_COUNT = 0;
    /**
     * Upper bound, header included, on frame lengths the receive loop will parse.
     */
    private int MAX_MSG_LETGTH = 10000;

    /**
     * HOST is overwritten by initHOST on every start command; DEBUG_HOST and PORT can be
     * overridden through the xunyan.socketHost and xunyan.socketPort system properties, read once
     * when the service is constructed.
     */
    private String HOST = "203.0.113.1";
    private String DEBUG_HOST = System.getProperty("xunyan.socketHost", "203.0.113.1");
    private String RELEASE_HOST = "203.0.113.2";
    private int PORT = Integer.getInteger("xunyan.socketPort", 2098);
    private OutputStream mOutputStream;
    private Runnable heartBeatRunable;
    private Handler heartbeatHandler; //专门用来循环发心跳的handler
    private long HEARTBEAT_INTERVAL = 15 * 1000; //心跳间隔15秒
    private long WHEN_START_HEART_BEAT_THREAD = 15 * 1000; //连接成功后多久开始发送心跳（毫秒）


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // CheckHeartBeatThread.checkSocketService reads this flag to decide whether the service is
        // alive.
        MyApplicaiton.get().setSocketServiceIsRunning(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The host is chosen before any action so that connect and reconnection both use the debug
        // or release address.
        initHOST();
        if (intent == null) {
            // A null intent comes when the system restarts a sticky service; nothing is
            // reconnected in that case.
            return START_STICKY;
        }
        // The action name sits under a resource-named extra; a value matching no case does
        // nothing.
        String type = intent.getStringExtra(getString(R.string.socketServiceType));
        LogUtils.showLog("--------------------------今晚中大奖====="+type);
        switch (type) {

//初始化
            case "connect_socket":
                SocketMsgManager.addSocketManagerListenner(this);
                connect(HOST, PORT);
                break;
//重连
            case "reconnection":
                reconnection();
                break;
//检测连接
            case "check_socket_status":
                checkConnect();
                break;
//发送心跳
            case "send_hear_beat":
                sendHearBeat();
                break;
//断开连接
            case "diss_connect":
                disConnect();
                break;
//连接成功
            case "authentication_success":
                // The authentication response can also arrive through the intent; a missing extra
                // is ignored.
                BaseSocket_Rs rs = (BaseSocket_Rs) intent.getSerializableExtra(getString(R.string.base_socket_rs));
                if (rs != null) {
                    authenticationSuccess(rs);
                }
                break;
//停止服务
            case "stop_socket_service":
                disConnect();
                // disConnect alone leaves the static heartbeat watcher running, so stopping
                // cancels it too.
                CheckHeartBeatThread.closeHeartBeatCheckThread();
                break;
        }
        return START_STICKY;
    }

    private void initHOST() {
        if (MyApplicaiton.get().isDebug()) {
            HOST = DEBUG_HOST;
        } else {
            HOST = RELEASE_HOST;
        }
    }

    /**
     * Host and port are stored even when offline, so a later startConnect uses them.
     */
    public void connect(String host, int port) {
        this.HOST = host;
        this.PORT = port;
        if (!NetworkUtils.isConnected(MyApplicaiton.get())) {
            return;
        }
        startConnect();
    }

    /**
     * The reconnection preference is written before the network check, so it is set even when no
     * reconnect happens. The old connection is torn down and a new one opened only while the app
     * is in the foreground.
     */
    public void reconnection() {
        LogUtils.showLog("---重连");
        SpUtils.get().putShortBoolean(MyApplicaiton.get().getString(R.string.reconnection), true);
        if (!NetworkUtils.isConnected(MyApplicaiton.get())) {
            return;
        }
        if (SystemUtil.isAppForeground(MyApplicaiton.get())) {
            disConnect();
            startConnect();
        }
    }

    private void startConnect() {
        // new Socket blocks on the network, which Android rejects on the main thread, so there the
        // connect runs in an AsyncTask; other threads connect inline. Failures to start the task
        // are swallowed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                ConnectSocketAsyncTask connectSocketAsyncTask = new ConnectSocketAsyncTask();
                connectSocketAsyncTask.execute();
            } catch (Exception e) {
            }
        } else {
            _connect();
        }
    }

    /**
     * Any connect failure is printed and leaves the fields as they were. On success, streams are
     * opened before the receive thread starts because its loop runs on is.
     */
    private void _connect() {
        try {
            mSocket = new Socket(HOST, PORT);
            if (mSocket != null && mSocket.isConnected()) {
                isConnect = true;
                //连接成功
                mOutputStream = mSocket.getOutputStream();
                is = mSocket.getInputStream();
                isr = new InputStreamReader(is);
                br = new BufferedReader(isr);

                receiveThread = new ReceiveThread();
                receiveThread.start();

                // The watcher's Handler binds to the calling thread's looper, and an AsyncTask
                // worker has none, so creation is posted to the main thread.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        startCheckHeartBeatThread();
                    }
                });
                // Only reached on success: five seconds later connectHandler reconnects if
                // disConnect has cleared isConnect by then.
                setConnectTimeOut(LOGIN_TIME_OUT);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接成功
     */
    @Override
    public void connetSucceed() {
        // Answers the server's connection with a verification message of type 1.
        sendVerify();
    }

    /**
     * 验证成功
     */
    @Override
    public void authenticationSuccessful(BaseSocket_Rs rs) {
        LogUtils.showLog("身份认证成功");
        authenticationSuccess(rs);
    }

    /**
     * 验证成功后
     */
    private void authenticationSuccess(BaseSocket_Rs rs) {
        EventUtils.postEvent(new ChattingEvent(27));
        MyApplicaiton.get().setSocketConnectting(true);
        // The handler must exist before START_HEART_BEAT_THREAD is sent below; otherwise the null
        // branch logs and heartbeats never start.
        createHandler();
        preparePlayMusic();
        isVerify = true;
        // Saves the new key and rebuilds the heartbeat string with it before the first heartbeat
        // is scheduled.
        saveAeskey(rs);
        if (heartbeatHandler != null) {
            heartbeatHandler.sendEmptyMessage(START_HEART_BEAT_THREAD);
        } else {
            LogUtils.showLog("heartbeatHandler为空");
        }
        // On the very first successful connection, only the first-connect flag is cleared.
        // MainEvent(GET_UNREAD) is posted only on later connections, for example after a reconnect.
        if (!SpUtils.get().getShortBoolean(MyApplicaiton.get().getString(R.string.is_first_connect), true)) {
            EventUtils.postEvent(new MainEvent(MainActivity.GET_UNREAD));
        } else {
            SpUtils.get().putShortBoolean(MyApplicaiton.get().getString(R.string.is_first_connect), false);
        }
    }

    /**
     * An existing handler is reused; disConnect nulls it, so each reconnect gets a fresh one on
     * the main looper.
     */
    private void createHandler() {
        if (heartbeatHandler != null) {
            return;
        }
        heartbeatHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case START_HEART_BEAT_THREAD:
                        createHeartBeatThread();
                        break;
                    case SEND_HEART_BEAT:
                        sendHearBeat();
                        break;
                }
            }
        };
    }

    private void saveAeskey(BaseSocket_Rs rs) {
        // The text of the authentication response is used as the AES key for the heartbeat.
        String aesKey = rs.getText();
        SpUtils.get().putStr(getString(R.string.socketAesKey), aesKey);
        initHearBeatStr();
    }

    public void sendVerify() {
        String data = YouxunUtil.get().getWsHandskStr(0).trim();
        LogUtils.showLog("发送身份认证--------------" + data);
        sendMsg(data, SOCKET_MSG_TYPE_VERIFY);
    }

    public void sendHearBeat() {
        // The heartbeat string is built lazily; if the receive thread is gone or interrupted,
        // reconnection runs instead of a send.
        String heartBeat = getHeartBeat().trim();
        if (receiveThreadIsInterrupted()) {
            LogUtils.showLog("-------接收消息线程已关闭重连---");
            reconnection();
        } else {
            sendMsg(heartBeat, SOCKET_MSG_TYPE_HEARBEAT);
        }
    }

    /**
     * A null thread counts as interrupted, so any heartbeat after disConnect leads to a reconnect.
     */
    private boolean receiveThreadIsInterrupted() {
        if (receiveThread != null) {
            if (receiveThread.isInterrupted()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    /**
     * Messages are dropped when the socket is null or was never connected; a closed socket
     * triggers reconnection and the message is lost. For a verification, the payload becomes
     * HearBeat(1, userID, data) serialised by the app's Gson.
     */
    public void sendMsg(String data, int msgType) {
        if (mSocket != null && mSocket.isConnected()) {
            if (mSocket.isClosed()) {
                reconnection();
            } else {
                String finalStr = MyApplicaiton.get().getGson().toJson(new HearBeat(msgType, MyApplicaiton.get().getUserID(), data));
                try {
                    startSend(finalStr);
                } catch (Exception e) {
                    LogUtils.showLog("发送socket异常--------------" + e);
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Empty strings and sends while offline are dropped; each message gets its own AsyncTask,
     * whose boolean result nothing reads.
     */
    private void startSend(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (!NetworkUtils.isConnected(MyApplicaiton.get())) {
            return;
        }
        new VideoCompressAsyncTask().execute(str);
    }

    class VideoCompressAsyncTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                send(strings[0]);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Runs _connect on a background thread for calls that start on the main thread.
     */
    class ConnectSocketAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            _connect();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * A frame is a 4-byte header from SocketUtil.toHH holding the body size plus 4, then the body.
     * For a body SocketUtil.getNumberOfBytes counts as 100 bytes, the header holds 104, which the
     * receive loop turns back into a 100-byte read. Without an output stream nothing is written;
     * write errors are only printed.
     */
    private void send(String data) {
        try {
            if (mOutputStream != null) {
                byte[] bytes = data.getBytes();
                int strLength = SocketUtil.getNumberOfBytes(data);
                byte[] bytes1 = SocketUtil.toHH(strLength + 4);
                byte[] bytes2 = SocketUtil.byteMerger(bytes1, bytes);
                mOutputStream.write(bytes2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a heartbeat timeout the app is marked not connected and CommonUtil decides whether to
     * reconnect; the other callbacks only log or do nothing.
     */
    public void startCheckHeartBeatThread() {
        CheckHeartBeatThread.createHeartBeatCheckThread(new CheckHeartBeatThread.HeartBeatCheckCallback() {
            @Override
            public void startService() {
                LogUtils.showLog("-------------startService");
            }

            @Override
            public void lastHeartBeatTimeOut() {
                LogUtils.showLog("------------心跳超时");
                MyApplicaiton.get().setSocketConnectting(false);
                CommonUtil.get().CheckNeedReconnectSocket(MyApplicaiton.get());//下面检测连接情况然后重连
            }

            @Override
            public void lastHeartBeatTimeNoOut() {

            }

            @Override
            public void sendHeartBeat() {
                sendHearBeat();
            }
        });
    }

    /**
     * The app-level connecting flag is set only after authentication, so a socket that connected
     * but never verified also gets reconnected.
     */
    public void checkConnect() {
        if (mSocket != null) {
            if (MyApplicaiton.get().getSocketConnectting()) {
                LogUtils.showLog("------------app为连接状态");
            } else {
                //socket非空，但app未连接状态，重连
                reconnection();
            }
        } else {
            //socket空了，重连
            reconnection();
        }
    }

    /**
     * Flags are cleared first so other checks see the disconnect at once. Interrupting the receive
     * thread does not wake a blocked socket read; closing the socket makes that read throw. All
     * steps share one try, so an exception skips the ones after it.
     */
    public void disConnect() {
        try {
            MyApplicaiton.get().setSocketConnectting(false);
            clearData();
            if (heartbeatHandler != null) {
                heartbeatHandler.removeCallbacks(heartBeatRunable);
                heartbeatHandler = null;
                heartBeatRunable = null;
            }
            if (receiveThread != null) {
                receiveThread.interrupt();
                receiveThread = null;
            }
            if (mSocket != null) {
                mSocket.close();
            }
            mSocket = null;

            if (br != null) {
                br.close();
                br = null;
            }
            if (isr != null) {
                isr.close();
                isr = null;
            }
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets counters and flags, clears the stored wskey value and drops the cached heartbeat so
     * the next one is rebuilt with the current key.
     */
    private void clearData() {
        SEND_HEARBEAT_COUNT = 0;
        SEND_VERIFY_COUNT = 0;
        isConnect = false;
        isVerify = false;
        SpUtils.get().putStr("wskey", null);
        clearHearBeatStr();
    }

    /**
     * 认证成功后循环播放 no_notice 音频
     */
    private void preparePlayMusic() {
        // MediaPlayer.create returns null if the resource cannot be prepared, and setLooping would
        // then throw. A new player is created on every authentication, and the previous one is
        // released first.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.no_notice);
        mMediaPlayer.setLooping(true);
        // Starts looping playback straight after the player is created.
        startPlayMusic();
    }

    private void startPlayMusic() {
        if (mMediaPlayer != null)
            mMediaPlayer.start();
    }

    private void stopPlayMusic() {
        if (mMediaPlayer != null)
            mMediaPlayer.stop();
    }


    /**
     * The runnable re-posts itself before asking for a send, so after authentication at t = 0
     * heartbeats go out at 15 s, 30 s, 45 s and so on. A call posts a new chain; disConnect
     * removes every pending post of the runnable.
     */
    private void createHeartBeatThread() {
        if (heartBeatRunable == null) {
            heartBeatRunable = new Runnable() {
                @Override
                public void run() {
                    // Once disConnect nulls the handler, the next run does nothing and the chain
                    // ends.
                    if (heartbeatHandler != null) {
                        heartbeatHandler.postDelayed(this, HEARTBEAT_INTERVAL);
                        heartbeatHandler.sendEmptyMessage(SEND_HEART_BEAT);
                    }
                }
            };
        }
        if (heartbeatHandler != null) {
            heartbeatHandler.postDelayed(heartBeatRunable, WHEN_START_HEART_BEAT_THREAD);
        }
    }


    @Override
    public void onDestroy() {
        // Clearing this flag first makes a pending watcher check post a RECONNECTIONG event
        // instead of checking timeouts.
        MyApplicaiton.get().setSocketServiceIsRunning(false);
        LogUtils.showLog("停止服务SocketService");
        disConnect();
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacks(heartBeatRunable);
            heartbeatHandler = null;
            heartBeatRunable = null;
        }
        stopPlayMusic();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }


    public interface Callback {
        /**
         * 连接成功
         */
        void onConnected();

        /**
         * 重连成功
         */
        void onReconnected();

        /**
         * 连接失败
         */
        void onError(String error);

        /**
         * 发送成功
         */
        void onSendSuccees();

        /**
         * 接收到服务器消息
         *
         * @param bytes byte[]
         */
        void onReceived(byte[] bytes);

        /**
         * 连接断开
         */
        void onDisconnected();
    }

    public interface SendMsgCallback {
        /**
         * 发送成功
         */
        void onSuccees();

        /**
         * 发送失败
         */
        void onError(String error);
    }


    /**
     * Each pass reads one frame, a 4-byte length header and then the body, until end of stream or
     * the socket is nulled. Frames are handled one after another on this thread.
     */
    class ReceiveThread extends Thread {
        @Override
        public void run() {
            // Offline at start, the thread ends at once and nothing is read.
            if (!NetworkUtils.isConnected(MyApplicaiton.get())) {
                return;
            }
            try {
                while (is != null) {
                    if (mSocket == null) {
                        break;
                    }
                    if (!mSocket.isClosed() && mSocket.isConnected() && !mSocket.isInputShutdown()) {
                        byte[] datalen = new byte[4];
                        try {
                            // The header is read in full. At end of stream the receive loop
                            // ends.
                            if (!readFully(is, datalen)) {
                                break;
                            }
                            // Example: a header of 104 reads a 100-byte body; 20000 skips 19996
                            // bytes; 0 to 3 matches neither branch, reads no body, and the next 4
                            // bytes are taken as a header.
                            int length = SocketUtil.byteArrayToInt(datalen);
                            // Only lengths from 4 up to MAX_MSG_LETGTH - 1 are parsed. A shorter
                            // value would give a negative array size, and the body of a longer
                            // one is read and discarded so the next read starts at a header.
                            if (length >= 4 && length < MAX_MSG_LETGTH) {
                                byte[] data = new byte[length - 4];
                                // As with the header, the body is read in full. The bytes are
                                // decoded with the platform default charset.
                                if (!readFully(is, data)) {
                                    break;
                                }
                                String recvMsg = (new String(data)).toString().trim();
                                ParseReceiveData.getInstance().parseData(recvMsg);
                            } else if (length >= MAX_MSG_LETGTH) {
                                if (!skipFully(is, length - 4L)) {
                                    break;
                                }
                            }
                        } catch (IOException e) {
                            // A read error is printed and the loop goes on, checking the socket
                            // state again on the next pass.
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the timeout and starts a fresh timer thread for it.
     */
    public void setConnectTimeOut(int time) {
        LOGIN_TIME_OUT = time;
        setLoginTimeOut();
    }

    /**
     * InputStream.read may return fewer bytes than asked, so it loops until the buffer is full.
     * End of stream returns false even after a partial read; an empty buffer returns true at once,
     * so a length-4 frame yields an empty message.
     */
    private boolean readFully(InputStream in, byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) {
                return false;
            }
            off += n;
        }
        return true;
    }

    /**
     * Discards bytes through a 4096-byte buffer, so the int cast is always in range. Skipping
     * 19996 bytes takes four full reads and one of 3612 when each read fills the request.
     */
    private boolean skipFully(InputStream in, long count) throws IOException {
        byte[] buf = new byte[4096];
        while (count > 0) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, count));
            if (n < 0) {
                return false;
            }
            count -= n;
        }
        return true;
    }

    /**
     * A new plain thread sleeps for each call and is never cancelled by disConnect; the result
     * goes to a main-looper handler.
     */
    public void setLoginTimeOut() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(LOGIN_TIME_OUT);
                    connectHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created when the service object is constructed, bound to the main looper; it runs
     * reconnection only when isConnect is false.
     */
    private Handler connectHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!isConnect) {
                reconnection();
            }
        }
    };


    /**
     * The heartbeat is MessageWs_Rq("wstest", userID) as JSON, AES-encrypted with the stored key
     * (empty when none is stored). If encryption throws, heartBeatStr keeps its previous value.
     */
    public void initHearBeatStr() {
        int userID = MyApplicaiton.get().getUserID();
        MessageWs_Rq wstest = new MessageWs_Rq("wstest", "" + userID);
        String json = MyApplicaiton.get().getGson().toJson(wstest);
        String socketAesKey = SpUtils.get().getStr(getString(R.string.socketAesKey), "");
        try {
            heartBeatStr = AESUtils.Encrypt(json, socketAesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A static, process-wide watcher: after 20 seconds and then every 20 seconds it compares the
     * current timestamp with lastTimeStampLong. createHeartBeatCheckThread cancels any previous
     * timer first, so only one runs at a time.
     */
    static class CheckHeartBeatThread {
        private static long HEARTBEAT_CHECK_INTERVAL = 20 * 1000; //心跳检测间隔
        private static long WHEN_START = 20 * 1000; //开始检测心跳前的延迟（毫秒）
        /**
         * Compared with the difference of two TimeUtils.getNowTimeStampLong2 values, so it shares
         * that method's unit.
         */
        private static long HEART_BEAT_TIME_OUT = 20; //心跳超时时间
        private static Handler heartbeatCheckHandler; //用来检测心跳的handler
        private static HeartBeatCheckCallback callback;
        private static Runnable heartbeatCheckRunable;
        /**
         * Zero means no stamp yet. Here it is only set when zero; otherwise it changes only
         * through initLastTimeStampLong.
         */
        public static long lastTimeStampLong = 0;

        private CheckHeartBeatThread checkHeartBeatThread;
        private Intent seviceIntent = new Intent("com.example.communication.SocketManagerReceiver");


        public static void createHeartBeatCheckThread(HeartBeatCheckCallback heartBeatCheckCallback) {
            closeHeartBeatCheckThread();
            callback = heartBeatCheckCallback;
            // new Handler() binds to the calling thread's looper, which is why the service posts
            // this call to the main thread.
            heartbeatCheckHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    LogUtils.showLog("检测心跳");
                    checkHearBeat();
                }
            };
            heartbeatCheckRunable = new Runnable() {
                @Override
                public void run() {
                    // The runnable re-posts itself before requesting a check, repeating every
                    // HEARTBEAT_CHECK_INTERVAL.
                    heartbeatCheckHandler.postDelayed(this, HEARTBEAT_CHECK_INTERVAL);
                    if (heartbeatCheckHandler != null) {
                        heartbeatCheckHandler.sendEmptyMessage(0);
                    }
                }
            };
            heartbeatCheckHandler.postDelayed(heartbeatCheckRunable, WHEN_START);
        }

        /**
         * Clears only when both handler and runnable are set; the callback is kept.
         */
        public static void closeHeartBeatCheckThread() {
            if (heartbeatCheckHandler != null && heartbeatCheckRunable != null) {
                heartbeatCheckHandler.removeCallbacks(heartbeatCheckRunable);
                heartbeatCheckHandler = null;
                heartbeatCheckRunable = null;
            }
        }

        public static void initLastTimeStampLong(long time) {
            lastTimeStampLong = time;
        }


        /**
         * With no stamp yet, the first check records now and skips the test. Example: last 100,
         * now 130 gives 30 > 20 and calls lastHeartBeatTimeOut; now 115 gives 15 and calls
         * lastHeartBeatTimeNoOut.
         */
        public static void checkHearBeat() {
            long nowTimeStampLong = TimeUtils.getNowTimeStampLong2();
            if (lastTimeStampLong == 0) {
                lastTimeStampLong = nowTimeStampLong;
                return;
            }
            boolean isRunning = checkSocketService();
            if (isRunning) {
                checkHeartBeatIsTimeOut(nowTimeStampLong);
            } else {
                // When the service flag is off, asks the main screen to reconnect through the
                // event bus.
                try {
                    EventUtils.postEvent(new MainEvent(MainActivity.RECONNECTIONG));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private static void checkHeartBeatIsTimeOut(long nowTimeStampLong) {
            long timeDifference = nowTimeStampLong - lastTimeStampLong;
            // Strictly greater: a difference of exactly 20 still counts as on time.
            if (timeDifference > HEART_BEAT_TIME_OUT) {
                callback.lastHeartBeatTimeOut();
            } else {
                callback.lastHeartBeatTimeNoOut();
            }

        }

        /**
         * 判断服务是否开启
         */
        private static boolean checkSocketService() {
            // Reads the application flag set in onCreate and cleared in onDestroy.
            boolean isRunning = false;
            if (MyApplicaiton.get().getsetSocketServiceIsRunning()) {
                isRunning = true;
            }
            return isRunning;
        }

        public CheckHeartBeatThread get() {
            if (checkHeartBeatThread == null) {
                checkHeartBeatThread = new CheckHeartBeatThread();
            }
            return checkHeartBeatThread;
        }

        public interface HeartBeatCheckCallback {
            void startService();

            void lastHeartBeatTimeOut();

            void lastHeartBeatTimeNoOut();

            void sendHeartBeat();
        }
    }

    /**
     * Cached encrypted heartbeat; null means getHeartBeat rebuilds it from the stored key.
     */
    private String heartBeatStr;

    public void clearHearBeatStr() {
        if (heartBeatStr != null) {
            heartBeatStr = null;
        }
    }

    /**
     * Builds the string on first use after a disconnect or key change, then returns the cached
     * value.
     */
    public String getHeartBeat() {
        if (heartBeatStr == null) {
            initHearBeatStr();
        }
        return heartBeatStr;
    }


}
