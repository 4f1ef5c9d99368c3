/*
 * Shows and edits push notification settings. onCreate builds four rows that are all off, then
 * fetches the settings; the reply reaches MyHandler, is parsed with Gson, and initAct copies it
 * into fields, rebuilds pushSetRq and rebuilds the rows. The master checkbox and each row's
 * tv_left tap change the shared pushSetRq and send all of it through requestPushSet. Success and
 * failure both come back through MyHandler and end in setBgRe, which redraws the overlay and rows.
 * The request, adapter, handler, list and master flag are static, so every instance shares them.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.PushSetRq;
import com.briradex.xunyan.model.resultmodel.PushSetting_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgNotificationActivity extends BaseActivity {
    /**
     * These codes ride in msg.arg1 to MyHandler: a fetched reply drives initAct, and the setting
     * codes only redraw through setBgRe.
     */
    private static final int GET_PUSH_STTING_SUCCEED = 0;
    private static final int GET_PUSH_STTING_ERROR = 1;
    private static final int SETTING_PUSH_STTING_SUCCEED = 2;
    private static final int SETTING_PUSH_STTING_ERROR = 3;
    private static final int PREPARE_CHANGE = 4;
    private static final String TAG = MsgNotificationActivity.class.getSimpleName();
    /**
     * Static so that the static requestPushSet and MyHandler can reach them; onDestroy clears the
     * handler and the list.
     */
    private static PushSetting_Rs pushSetting_rs;
    private static PushSetRq pushSetRq = new PushSetRq();
    private static EditPersonDataAdapter adapter;
    private static MyHandler myHandler;
    /**
     * 1 means all notifications are on. While it is 0, row taps are ignored and the four kinds are
     * forced to 0.
     */
    private static int push_all;
    private int push_msg = 0;
    private int push_new = 0;
    private int push_gift = 0;
    private int push_chat = 0;
    TextView openMsgNotificationSettingTv;
    CheckBox receiveMsgNotificationCb;
    RecyclerView msgNotificationRecyclerView;
    View bgRe;
    private static List<EditPersonDataModel> dataModelList;
    /**
     * Read only when rows are built, to seed each model's touch flag; setBgRe later sets the flags
     * directly.
     */
    boolean isTouch = true;


    /**
     * Only the settings text view is wired here; it opens the same dialog that onCreate shows.
     */
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_msg_notification_setting_tv:
                showSetMsgNotiConfirmDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_msg_notification);
        ButterKnife.inject(this);
        setWhiteToobar("消息通知");
        btnBack();
        // Views are already injected because setDataModeList uses the RecyclerView and checkbox.
        // The handler must exist before the fetch so that its reply can be posted.
        myHandler = new MyHandler(this);
        setDataModeList();//设置RecyclerView数据源
        getMsgPushSetting();//获取推送设置
        showSetMsgNotiConfirmDialog();
    }

    /**
     * Rebuilds the four rows from the current push_* values, swaps in a new adapter and attaches
     * both listeners again. It runs from onCreate with all zeros and again from initAct with the
     * server values.
     */
    private void setDataModeList() {
        dataModelList = new ArrayList<>();//先给RecyclerView加一个假数据在那儿。
        dataModelList.add(new EditPersonDataModel("对话消息通知", push_chat, isTouch, 10));
        dataModelList.add(new EditPersonDataModel("陌生人打招呼通知", push_msg, isTouch, 10));
        dataModelList.add(new EditPersonDataModel("附近有新礼品通知", push_new, isTouch, 10));
        dataModelList.add(new EditPersonDataModel("收到礼品通知", push_gift, isTouch, 10));
        adapter = new EditPersonDataAdapter(dataModelList);
        // 设置管理器
        msgNotificationRecyclerView.setLayoutManager(new GridLayoutManager(MyApplicaiton.get(), 1));
        // 设置适配器
        msgNotificationRecyclerView.setAdapter(adapter);
        initListener();
        //设置响应事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_left:
                        // push_all is the static master flag, so rows stay inert while the master
                        // switch is off.
                        if (push_all == 0) {
                            return;
                        }
                        if (dataModelList != null) {
                            EditPersonDataModel model = dataModelList.get(position);
                            int switchStatus = model.getSwitchStatus();
                            // Flips the tapped row. For example, a row labelled "收到礼品通知" with
                            // status 0 maps to index 3, so setPush_gift(1) is called and the model
                            // becomes 1.
                            if (switchStatus == 0) {
                                // An unknown label leaves the index at -1, so no request field
                                // changes, but the status still flips and the request is still
                                // sent.
                                int labelIndex = -1;
                                switch (model.getTvLeft()) {
                                    case "对话消息通知":
                                        labelIndex = 0;
                                        break;
                                    case "陌生人打招呼通知":
                                        labelIndex = 1;
                                        break;
                                    case "附近有新礼品通知":
                                        labelIndex = 2;
                                        break;
                                    case "收到礼品通知":
                                        labelIndex = 3;
                                        break;
                                }
                                switch (labelIndex) {
                                    case 0:
                                        pushSetRq.setPush_chat(1);
                                        break;
                                    case 1:
                                        pushSetRq.setPush_msg(1);
                                        break;
                                    case 2:
                                        pushSetRq.setPush_new(1);
                                        break;
                                    case 3:
                                        pushSetRq.setPush_gift(1);
                                        break;
                                }
                                model.setSwitchStatus(1);
                            } else {
                                int labelIndex = -1;
                                switch (model.getTvLeft()) {
                                    case "对话消息通知":
                                        labelIndex = 0;
                                        break;
                                    case "陌生人打招呼通知":
                                        labelIndex = 1;
                                        break;
                                    case "附近有新礼品通知":
                                        labelIndex = 2;
                                        break;
                                    case "收到礼品通知":
                                        labelIndex = 3;
                                        break;
                                }
                                switch (labelIndex) {
                                    case 0:
                                        pushSetRq.setPush_chat(0);
                                        break;
                                    case 1:
                                        pushSetRq.setPush_msg(0);
                                        break;
                                    case 2:
                                        pushSetRq.setPush_new(0);
                                        break;
                                    case 3:
                                        pushSetRq.setPush_gift(0);
                                        break;
                                }
                                model.setSwitchStatus(0);
                            }
                            // The whole request is sent, including the kinds that were not tapped.
                            // The rows redraw only when the reply arrives and the handler calls
                            // setBgRe.
                            requestPushSet(pushSetRq);
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAct() {
        // pushSetting_rs has just been parsed by MyHandler, which calls this only when it is
        // non-null.
        push_all = pushSetting_rs.getPush_all();
        push_msg = pushSetting_rs.getPush_msg();
        push_new = pushSetting_rs.getPush_new();
        push_gift = pushSetting_rs.getPush_gift();
        push_chat = pushSetting_rs.getPush_chat();
        // When the master switch is off, the kinds the server reported are dropped. For example,
        // push_all 0 with push_chat 1 gives chat 0 in both the row and the request.
        if (push_all == 1) {
            isTouch = true;
        } else {
            isTouch = false;
            push_msg = 0;
            push_new = 0;
            push_gift = 0;
            push_chat = 0;
        }
        pushSetRq = new PushSetRq();
        pushSetRq.setPush_chat(push_chat);
        pushSetRq.setPush_msg(push_msg);
        pushSetRq.setPush_new(push_new);
        pushSetRq.setPush_all(push_all);
        pushSetRq.setPush_gift(push_gift);
        // After the request is rebuilt: checking the box sends it.
        setAllSwitch(push_all);

        setDataModeList();
    }

    /**
     * The parameter shadows the static push_all, and setBgRe reads the static field. Callers pass
     * that field, so the two agree.
     */
    private void setAllSwitch(int push_all) {
        if (push_all == 1) {
            bgRe.setVisibility(View.GONE);
            receiveMsgNotificationCb.setChecked(true);
        } else {
            bgRe.setVisibility(View.VISIBLE);
            receiveMsgNotificationCb.setChecked(false);

        }
        setBgRe();
    }

    /**
     * Shows the blocking overlay and locks the rows when push_all is not 1. Turning the master
     * switch off also resets each row's status to 0, but leaves pushSetRq unchanged. The adapter
     * may still be null before the first rows are built.
     */
    private void setBgRe() {
        if (push_all == 1) {
            bgRe.setVisibility(View.GONE);
            if (dataModelList != null) {
                for (int i = 0; i < dataModelList.size(); i++) {
                    EditPersonDataModel editPersonDataModel = dataModelList.get(i);
                    editPersonDataModel.setTouch(true);
                }
            }
        } else {
            bgRe.setVisibility(View.VISIBLE);
            if (dataModelList != null) {
                for (int i = 0; i < dataModelList.size(); i++) {
                    dataModelList.get(i).setTouch(false);
                    dataModelList.get(i).setSwitchStatus(0);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        receiveMsgNotificationCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking only sets push_all, so each kind keeps whatever value pushSetRq already
                // held. Unchecking zeros all four in both the fields and the request.
                if (isChecked){
                    push_all = 1;
                }else {
                    push_all = 0;
                    push_msg = 0;
                    push_new = 0;
                    push_gift = 0;
                    push_chat = 0;

                    pushSetRq.setPush_chat(push_chat);
                    pushSetRq.setPush_gift(push_gift);
                    pushSetRq.setPush_msg(push_msg);
                    pushSetRq.setPush_new(push_new);
                }
                // The UI is redrawn before sending, so it does not wait for the reply.
                pushSetRq.setPush_all(push_all);
                setBgRe();
                requestPushSet(pushSetRq);
            }
        });
    }

    /**
     * 获取推送设置
     */
    private void getMsgPushSetting() {
        // Sends an empty request model. The raw reply string is handed to the handler. Errors are
        // ignored, so the all-off rows from onCreate stay on screen.
        InterfaceMethods.getMsgPushSetting(new BaseObjectModel(), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // The handler is null after onDestroy, so a late reply is dropped.
                if (myHandler != null) {
                    myHandler.sendSucessMessage(resposeStr, GET_PUSH_STTING_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
            }
        });
    }

    /**
     * Shared by the checkbox and the row taps. A failure shows a toast from the response and then
     * posts SETTING_PUSH_STTING_ERROR with no payload.
     */
    private static void requestPushSet(PushSetRq pushSetRq) {
        InterfaceMethods.requestPushSet(pushSetRq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (myHandler != null) {
                    myHandler.sendSucessMessage(SETTING_PUSH_STTING_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showResultToase(respose);
                if (myHandler != null) {
                    myHandler.sendFailedMessage(null, SETTING_PUSH_STTING_ERROR);
                }
            }
        });
    }

    /**
     * Asks the system, through the application context, whether this app's notifications are
     * enabled.
     */
    private boolean isOpenMsgNoti() {
        /**
         * 判断通知是否开启
         */
        NotificationManagerCompat manager = NotificationManagerCompat.from(MyApplicaiton.get());
        return manager.areNotificationsEnabled();
    }

    private void showSetMsgNotiConfirmDialog() {
        SystemUtil.showSetMsgNotiConfirmDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (dataModelList != null) {
            dataModelList.clear();
            dataModelList = null;
        }
    }

    /**
     * Receives the codes in msg.arg1 on behalf of the activity passed as the first argument.
     */
    static class MyHandler extends TaskHandler<MsgNotificationActivity> {

        public MyHandler(MsgNotificationActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(MsgNotificationActivity object, Message msg) {
            super.onTaskOk(object, msg);
            String resultStr;
            switch (msg.arg1) {
                case SETTING_PUSH_STTING_SUCCEED:
                    object.setBgRe();
                    break;
                case GET_PUSH_STTING_SUCCEED:
                    resultStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(resultStr)) {
                        try {
                            // Stored in the static field that initAct reads. A parse exception is
                            // printed and the screen is left as it was.
                            pushSetting_rs = MyApplicaiton.get().getGson().fromJson(resultStr, PushSetting_Rs.class);
                            if (pushSetting_rs != null) {
                                object.initAct();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case PREPARE_CHANGE:
                    break;
            }
        }

        /**
         * A fetch failure redraws the rows and the master switch from the current push_all. A
         * failed setting only redraws through setBgRe.
         */
        @Override
        public void onTaskFailed(MsgNotificationActivity object, Message msg) {
            super.onTaskFailed(object, msg);
            switch (msg.arg1) {
                case GET_PUSH_STTING_ERROR:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    object.setAllSwitch(push_all);
                    break;
                case SETTING_PUSH_STTING_ERROR:
                    object.setBgRe();
                    break;
            }
        }
    }
}
