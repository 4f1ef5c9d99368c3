/*
 * Base activity that adds reusable steps for requesting and checking an SMS code and reports their
 * results to one static listener. getMobileCode applies the throttle and a non-empty check, then
 * requests the code; on success it notifies the listener and posts GET_CODE_SUCCEED to MyHandler,
 * which starts a countdown that reports the remaining seconds through onCountDown. commitCode
 * checks both inputs and submits the code, calling onCheckedCodeSucceed on any successful
 * response. Because the listener is static, the last one registered receives the events of every
 * instance.
 */
package com.briradex.xunyan.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.model.resultmodel.CheckMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.GetMobileCodeModel;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

public class GetCodeActivity extends BaseActivity {

    /**
     * A single listener shared by every instance; each addOnCodeResultListenner call replaces the
     * previous one.
     */
    private static OnCodeResultListenner onCodeResultListenner;
    public int timeCount = 60;
    /**
     * Holds timeCount while idle and counts down while a countdown runs; canGetCode allows a
     * request only when it equals 60.
     */
    private int time = timeCount;
    private Handler countDownHandler;
    private Runnable runnable;
    private static final int GET_CODE_SUCCEED = 0;
    private MyHandler handler = new MyHandler(this);

    public static void addOnCodeResultListenner(OnCodeResultListenner listnner) {
        onCodeResultListenner = listnner;
    }

    public void getMobileCode(String phoneNumber, String type) {
        // The loading dialog is shown before validation, so it also appears when canGetCode
        // rejects the request.
        showDefaultLoadDialog();
        GetMobileCodeModel getMobileCodeModel = canGetCode(phoneNumber, type);
        if (getMobileCodeModel == null) {
            return;
        }
        InterfaceMethods.getMobileCode(getMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (onCodeResultListenner != null) {
                    onCodeResultListenner.onGetCodeSucceed();
                }
                if (handler != null) {
                    // MyHandler matches this value against msg.arg1 to start the countdown.
                    handler.sendSucessMessage(GET_CODE_SUCCEED);
                }

                ToastUtils.showLayoutToast(GetCodeActivity.this, ConfigUtil.get().getLang(respose.getLang()));
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    private GetMobileCodeModel canGetCode(String phoneNumber, String type) {
        // Any value other than 60 means a countdown is in progress, so the request is refused with
        // the 60-second toast.
        if (time == 60) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                return new GetMobileCodeModel(phoneNumber, type);
            } else {
                ToastUtils.showLayoutToast(this, "号码不能为空");
                return null;
            }
        } else {
            ToastUtils.showLayoutToast(this, getString(R.string.second_60_get_one_code));
            return null;
        }
    }

    public void commitCode(String phoneNumber, String codeStr, String type) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (TextUtils.isEmpty(codeStr)) {
                ToastUtils.showLayoutToast(this, getString(R.string.codeNull));
                return;
            }
            startCommitCode(new CheckMobileCodeModel(codeStr, phoneNumber,type));
        } else {
            ToastUtils.showLayoutToast(this, getString(R.string.noPhoneNumber));
        }
    }

    private void startCommitCode(CheckMobileCodeModel checkMobileCodeModel) {
        commitMobileCode(checkMobileCodeModel);
    }

    public void commitMobileCode(CheckMobileCodeModel checkMobileCodeModel) {
        showDefaultLoadDialog();
        InterfaceMethods.commitMobileCode(checkMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // Called for any successful network response; the response state is not checked
                // here.
                if (onCodeResultListenner != null) {
                    onCodeResultListenner.onCheckedCodeSucceed();
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }


    static class MyHandler extends TaskHandler<GetCodeActivity> {

        public MyHandler(GetCodeActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(GetCodeActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case GET_CODE_SUCCEED:
                    object.startCountDown();
                    break;
            }
        }
    }


    /**
     * Example: time starts at 60, and the first run sets it to 59 and reports 59. Each later
     * second reports one less, down to 2; the next run resets time to 60, reports 60 and stops.
     * That is 59 runs over about 58 seconds.
     */
    private void startCountDown() {
        countDownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (onCodeResultListenner != null) {
                    onCodeResultListenner.onCountDown(time);
                }
            }
        };

        runnable = new Runnable() {
            @Override
            public void run() {
                // The re-post comes first so that removeCallbacks in the else branch cancels this
                // very post and ends the loop.
                countDownHandler.postDelayed(this, 1000);
                if (time > 2) {
                    time--;
                    // The listener reads time when the message is handled, not when it is sent.
                    countDownHandler.sendEmptyMessage(0);
                } else {
                    time = timeCount;
                    countDownHandler.sendEmptyMessage(0);
                    // runnable is the field that holds this same Runnable, so this removes its
                    // pending post.
                    countDownHandler.removeCallbacks(runnable);
                }
                LogUtils.showLog("Runnable" + time);
            }
        };
        // runs at once, then the runnable re-posts itself every second
        countDownHandler.postDelayed(runnable, 0);
    }

    public interface OnCodeResultListenner {
        void onCountDown(int currentTime);

        void onGetCodeSucceed();

        void onCheckedCodeSucceed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop and drops MyHandler's queued messages so that no callback
        // reaches a destroyed activity.
        if (countDownHandler != null && runnable != null) {
            countDownHandler.removeCallbacks(runnable);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
