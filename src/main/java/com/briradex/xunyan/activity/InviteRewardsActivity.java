/*
 * Shows the invite records fetched from the server in a one-column list. Tapping a child view of a
 * row opens a centered dialog listing that record's task statuses, with a button that starts a
 * share. The list and its adapter share mList: the request callback refills mList and signals
 * MyHandler, which refreshes the adapter or builds it if it is still missing. onCreate creates the
 * handler and the list before initData, since the request callback and the adapter both use them.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.InviteRewardsActivityAdapter;
import com.briradex.xunyan.adapter.InviteRewardsDialogAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.ButtomDialogView;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.resultmodel.InviteRewardsModelRs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.UMengUtils;

import java.util.ArrayList;
import java.util.List;

//邀请有奖
public class InviteRewardsActivity extends BaseActivity {

    /**
     * Owned by the activity and handed to the adapter by reference, so refilling it and calling
     * notifyDataSetChanged updates the list in place.
     */
    private List<InviteRewardsModelRs> mList;//数据源
    private InviteRewardsActivityAdapter inviteRewardsActivityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rewards);
        ButterKnife.inject(this);
        settingTitle("邀请记录");
        mHandler = new MyHandler(this);
        mList = new ArrayList<>();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // The request is sent before the adapter exists; initAdapter runs right after, so the
        // adapter starts with whatever mList holds at that moment.
        initRqData();
        initAdapter();
    }

    private void initRqData() {
        InterfaceMethods.requestInviteRewards(new BaseObjectModel(), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // Old records are dropped before the new ones are added, so a repeated request
                // does not duplicate rows.
                if (mList != null && !mList.isEmpty()) {
                    mList.clear();
                }
                // An empty response leaves the list cleared and sends no message.
                if (!TextUtils.isEmpty(resposeStr)) {
                    List<InviteRewardsModelRs> inviteRewardsModelRsList = MyApplicaiton.get().getGson().fromJson(resposeStr, new TypeToken<List<InviteRewardsModelRs>>() {
                    }.getType());
                    if (inviteRewardsModelRsList != null) {
                        mList.addAll(inviteRewardsModelRsList);
                    }
                    // mHandler is null after onDestroy, so a response that arrives then is
                    // ignored.
                    if (mHandler != null) {
                        mHandler.sendSucessMessage(UP_LOAD_SECCEED);
                    }
                }
            }

            @Override
            public void onError(BaseRespose respose) {

            }
        });
    }

    private void initAdapter() {
        inviteRewardsActivityAdapter = new InviteRewardsActivityAdapter(R.layout.adapter_invite_rewards, mList);

        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerview.setAdapter(inviteRewardsActivityAdapter);

        inviteRewardsActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, matching the adapter built on the same list.
                if (mList == null || mList.isEmpty())
                    return;
                InviteRewardsModelRs inviteRewardsModelRs = mList.get(position);
                if (inviteRewardsModelRs != null) {
                    List<InviteRewardsModelRs.TaskStatusBean> task_status = inviteRewardsModelRs.getTask_status();
                    setDialog(task_status);
                }
            }
        });

        // When this runs from initData, mList is empty unless the request has already answered, so
        // the no-data image and text are registered as the adapter's empty view.
        if (mList.isEmpty()) {
            View noDataView = getLayoutInflater().inflate(R.layout.item_dynamic_nomar, null);
            ImageView iv_not_data = (ImageView) noDataView.findViewById(R.id.iv_not_data);
            TextView tv_not_data = (TextView) noDataView.findViewById(R.id.tv_not_data);
            GlideUtils.initNoDefaultResImg(R.mipmap.bg_not_data, iv_not_data);
            tv_not_data.setText("暂无邀请记录");
            inviteRewardsActivityAdapter.setEmptyView(noDataView);
        }
    }

    private void setDialog(List<InviteRewardsModelRs.TaskStatusBean> task_status) {
        // Inflated with the application context; the dialog itself is built on this activity.
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_invite_rewards_item, null);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(this, dialogCenterView, true, true, false, Gravity.CENTER_VERTICAL);
        buttomDialogView.show();
        RecyclerView mRecyclerView = (RecyclerView) dialogCenterView.findViewById(R.id.mRecyclerview);
        ImageView ivDelete = (ImageView) dialogCenterView.findViewById(R.id.iv_delete);
        Button btnRemind = (Button) dialogCenterView.findViewById(R.id.btn_remind);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
            }
        });

        btnRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
                //分享
                UMengUtils.share(InviteRewardsActivity.this);


            }
        });

        initDialogAdapter(mRecyclerView, task_status);

    }


    private void initDialogAdapter(RecyclerView mDialogRecyclerView, List<InviteRewardsModelRs.TaskStatusBean> task_status) {
        // Vertical scrolling is turned off, so the task list does not scroll inside the dialog.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mDialogRecyclerView.setLayoutManager(layoutManager);

        InviteRewardsDialogAdapter inviteRewardsDialogAdapter = new InviteRewardsDialogAdapter(R.layout.adapter_invite_rewards_item_dialog, task_status);
        mDialogRecyclerView.setAdapter(inviteRewardsDialogAdapter);
    }


    /**
     * Code sent with the success message and matched against msg.arg1 in MyHandler.
     */
    private static final int UP_LOAD_SECCEED = 0;
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private MyHandler mHandler;

    /**
     * Static nested handler; TaskHandler passes the activity back as object in onTaskOk.
     */
    private static class MyHandler extends TaskHandler<InviteRewardsActivity> {
        MyHandler(InviteRewardsActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(InviteRewardsActivity object, Message msg) {
            super.onTaskOk(object, msg);
            if (msg.arg1 == UP_LOAD_SECCEED) {
                //获取数据成功
                if (object.inviteRewardsActivityAdapter != null) {
                    object.inviteRewardsActivityAdapter.notifyDataSetChanged();
                } else {
                    object.initAdapter();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages and nulling the field stops a late success from refreshing a
        // destroyed screen, because initRqData checks mHandler before sending.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }
}
