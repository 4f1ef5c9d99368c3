/*
 * Shows a list of invite-reward task statuses in a dialog. A single fragment is shared through
 * getInstance, which stores the given list in a static field. onCreateView later hands that list
 * to the adapter, so the list passed most recently before the view is created is the one
 * displayed. Both bound buttons only dismiss the dialog.
 */
package com.briradex.xunyan.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.InviteRewardsDialogAdapter;
import com.briradex.xunyan.model.resultmodel.InviteRewardsModelRs;

import java.util.List;

public class InviteRewardsItemDialogFg extends BaseDialogFg {
    RecyclerView mRecyclerview;

    private static InviteRewardsItemDialogFg inviteRewardsItemDialogFg;
    public static OnSayHelloResultListenner sayHelloResultListenner;
    /**
     * Read only in initAdapter, so replacing it after the view exists does not change the list
     * already shown.
     */
    private static List<InviteRewardsModelRs.TaskStatusBean> mTaskStatusList;

    public static InviteRewardsItemDialogFg getInstance(List<InviteRewardsModelRs.TaskStatusBean> taskStatusBeans) {
        if (inviteRewardsItemDialogFg == null) {
            inviteRewardsItemDialogFg = new InviteRewardsItemDialogFg();
        }
        // Overwritten on every call, even when the instance already exists.
        mTaskStatusList=taskStatusBeans;
        return inviteRewardsItemDialogFg;
    }

    public static void addOnSayHelloResultListenner(OnSayHelloResultListenner listnner) {
        sayHelloResultListenner = listnner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_rewards_item, null);
        ButterKnife.inject(this, view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        InviteRewardsDialogAdapter inviteRewardsDialogAdapter=new InviteRewardsDialogAdapter(R.layout.adapter_invite_rewards_item_dialog,mTaskStatusList);
        mRecyclerview.setAdapter(inviteRewardsDialogAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The delete and remind buttons both close the dialog without notifying anyone.
            case R.id.iv_delete://退出
                dismiss();
                break;
            case R.id.btn_remind:
                dismiss();
                break;

        }
    }

    public interface OnSayHelloResultListenner {
        void sayHello(String msg_content);

        void close();
    }
}
