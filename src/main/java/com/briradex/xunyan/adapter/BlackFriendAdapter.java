/*
 * Shows blocked users as rows with an avatar, nickname and message line, and turns a tap on the
 * remove label into a server request to unblock that user for the signed-in account.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.method.UserMethod;
import com.briradex.xunyan.model.requestmodel.RemoveBlackFriend_Rq;
import com.briradex.xunyan.model.resultmodel.BlackFriend_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.utils.PicassoUtils;

import java.util.List;

public class BlackFriendAdapter extends BaseQuickAdapter<BlackFriend_Rs, BaseViewHolder> {
    private BaseActivity activity;

    public BlackFriendAdapter(BaseActivity activity, List<BlackFriend_Rs> datas) {
        super(R.layout.listitem_black_friend, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlackFriend_Rs item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);//头像
        TextView tv_name = helper.getView(R.id.tv_name);//昵称
        TextView tv_title = helper.getView(R.id.tv_title);//城市/年龄
        TextView tv_remove = helper.getView(R.id.tv_remove);//移除黑名单

        // The host activity serves both as the image-loading context and as the owner passed to
        // the network call.
        PicassoUtils.circle(activity,item.getLogo(),iv_photo);
        tv_name.setText(item.getNickname());
        tv_title.setText(item.getMsg());
        tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built at click time from the current user's uid and the row's
                // uid; this adapter does not change its own data here, so the row stays until the
                // list is updated elsewhere.
                RemoveBlackFriend_Rq req = new RemoveBlackFriend_Rq();
                req.setUid(UserMethod.getUser().getUid());
                req.setFriend_id(item.getUid());
                InterfaceMethods.removeBlackFriend(req,activity);
            }
        });
    }
}
