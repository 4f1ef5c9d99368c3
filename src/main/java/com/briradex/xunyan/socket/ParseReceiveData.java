/*
 * Turns each JSON text pushed over the socket into a BaseSocket_Rs with the application's Gson,
 * then acts on its status. A status of 1 sends the record to the MsgTypeCallBack method that
 * matches its action. A status of 0 whose action equals the app's close string asks CommonUtil to
 * check the socket connection. A callback must be set with initCallBack on the shared instance
 * first, or status-1 messages are dropped. Reconnect checks are throttled by isFastClick, whose
 * static timestamp is shared across calls.
 */
package com.briradex.xunyan.socket;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;

public class ParseReceiveData {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static ParseReceiveData parseData;
    /**
     * Time in ms of the previous isFastClick call; it starts at 0, so the first call sees a gap
     * far above spaceTime.
     */
    private static  long lastClickTime = 0;
    private static  int spaceTime = 10000;
    private MsgTypeCallBack callBack;

    public static ParseReceiveData getInstance(){
        if(parseData==null){
            parseData = new ParseReceiveData();
        }
        return parseData;
    }

    /**
     * Returns true when called within spaceTime ms of the previous call, and records the current
     * time on every call. Example: calls at 100000 and 105000 ms give 5000 ≤ 10000, so the second
     * returns true.
     */
    public   static boolean isFastClick(){
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isAllowClick;//是否允许点击
        if(currentTime - lastClickTime > spaceTime){
            isAllowClick = false;
        }else {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

          public void initCallBack(MsgTypeCallBack callBack){
              this.callBack = callBack;
    }
    /**
     * Null or empty text, and text Gson cannot parse, end with nothing dispatched; parse errors
     * are only logged.
     */
    public void parseData(String resultData){
        BaseSocket_Rs rs = null;
        try {
            if(TextUtils.isEmpty(resultData)){
                return;
            }
            rs = MyApplicaiton.get().getGson().fromJson(resultData, BaseSocket_Rs.class);
            LogUtils.showLog("-------socket推送="+resultData);
        }catch (JsonSyntaxException e2) {
            LogUtils.showLog(e2+"截取错误---------"+resultData);
            e2.printStackTrace();
        }
            if(rs==null){
                return;
            }
            if (rs.getStateus() == 1) {
                String action = rs.getAction();
                if(callBack==null){
                    return;
                }
                if (action.equals("wstest")) {

                }
            // Actions not listed here fall through without any callback.
            switch (action){
                case "success":
                    callBack.success(rs);
                    break;
                case "loginok":
                    callBack.loginok(rs);
                    break;
                case "giftadd":
                    callBack.giftadd(rs);
                    break;
                case "alldata":
                    callBack.alldata(rs);
                    break;
                case "wstest":
                    callBack.wstest(rs);
                    break;
                case "callback":
                    break;
                case "gift_list_all":
                    callBack.gift_list_all(rs);
                    break;
                case "asdf":
                    callBack.asdf(rs);
                    break;
                case "add_firend_rq":
                    callBack.add_firend_rq(rs);
                    break;
                case "add_friend_rs":
                    callBack.add_friend_rs(rs);
                    break;
                case "firend_rq_agr":
                    callBack.firend_rq_agr(rs);
                    break;
                case "change_friend":
                    callBack.change_friend(rs);
                    break;
                case "logout":
                    callBack.logout(rs);
                    break;
                case "sysMessage":
                    callBack.systemNotify(rs);
                    break;
                case "send_new_gift":
                    callBack.sendNewGift(rs);
                    break;

            }
            }else if (rs.getStateus() == 0 ) {
                if(rs.getAction().equals(MyApplicaiton.get().getString(R.string.close))){
                    // Skips the reconnect check when the previous close notice came less than 10 s
                    // earlier, so a burst of close pushes does not start repeated checks.
                    if (isFastClick()) {
                        return;
                    }
                    CommonUtil.get().checkSocketConnect(MyApplicaiton.get());
                    LogUtils.showLog("/服务端主动断开连接---执行重连操作");
                }
            }


    }

    /**
     * Implemented by the listener given to initCallBack; parseData calls it on whatever thread
     * parseData runs on.
     */
    public interface MsgTypeCallBack{
        void success(BaseSocket_Rs rs);

        void loginok(BaseSocket_Rs rs);

        void giftadd(BaseSocket_Rs rs);

        void alldata(BaseSocket_Rs rs);
        void wstest(BaseSocket_Rs rs);

        void callback(BaseSocket_Rs rs);
        void gift_list_all(BaseSocket_Rs rs);
        void asdf(BaseSocket_Rs rs);
        void add_firend_rq(BaseSocket_Rs rs);
        void add_friend_rs(BaseSocket_Rs rs);
        void firend_rq_agr(BaseSocket_Rs rs);
        void change_friend(BaseSocket_Rs rs);
        void logout(BaseSocket_Rs rs);
        void systemNotify(BaseSocket_Rs rs);
        void sendNewGift(BaseSocket_Rs rs);

    }


}
