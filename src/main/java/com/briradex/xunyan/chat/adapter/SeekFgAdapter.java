/*
 * Binds search results of two kinds into one shared row layout: type 0 rows are friend users and
 * type 1 rows are rooms. BaseQuickAdapter calls convert for each visible row. It shows the section
 * title only on the first row of its type, which isFirstOfType finds by scanning the items that
 * come before the row. Because row holders are reused, each branch sets the visibility of every
 * view the other branch changes.
 */
package com.briradex.xunyan.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.general.SeekModel;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

public class SeekFgAdapter extends BaseQuickAdapter<SeekModel, BaseViewHolder> {

    /**
     * These flags are one-way: once the first item of a type is bound they stay false. Whether a
     * row shows its header is decided from its position in the data instead.
     */
    private boolean isFirstFriend = true;
    private boolean isFirstRoom = true;

    public SeekFgAdapter(int layoutResId, List<SeekModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeekModel item) {
        helper.getLayoutPosition();
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView dtv_content = (TextView) helper.getView(R.id.tv_content);
        switch (item.getType()) {
            case 0:  //好友用户
                if (isFirstOfType(helper, 0)) {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText("好友用户");
                } else {
                    tv_title.setVisibility(View.GONE);
                }
                // Friend rows never show attention text, so hide it in case the holder was a room row.
                helper.getView(R.id.tv_attention).setVisibility(View.GONE);
                GlideUtils.initCircleImg(item.getLogo(), (ImageView) helper.getView(R.id.iv_user_logo));
                helper.setText(R.id.tv_name, item.getName());
                GlideUtils.initDefaultImg(item.getGrade_path(), (ImageView) helper.getView(R.id.iv_grade));
                dtv_content.setText(item.getContent());
                // Set visible again because a reused room row may have hidden it.
                dtv_content.setVisibility(View.VISIBLE);

                isFirstFriend = false;
                break;
            case 1: //房间
                if (isFirstOfType(helper, 1)) {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText("你的密室");
                } else {
                    tv_title.setVisibility(View.GONE);
                }
                GlideUtils.initCircleImg(item.getLogo(), (ImageView) helper.getView(R.id.iv_user_logo));
                helper.setText(R.id.tv_name, item.getName());
                // Rooms show no content line; the friend branch turns it back on.
                dtv_content.setVisibility(View.GONE);

                TextView tv_attention = (TextView) helper.getView(R.id.tv_attention);

                //判断是否有人关注
                if(TextUtils.isEmpty(item.getAttention())){
                    tv_attention.setVisibility(View.GONE);
                }else{
                    tv_attention.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_attention, item.getAttention());
                }
                isFirstRoom = false;
                break;
        }


    }

    private boolean isFirstOfType(BaseViewHolder helper, int type) {
        // Layout positions include the adapter's header views, so subtracting their count gives
        // the data index. Example: with one header, layout position 4 is data index 3, and items 0
        // to 2 are scanned.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // An empty prefix, such as data index 0, leaves the loop at once and returns true, so the
        // first row always shows its title.
        for (int i = 0; i < pos && i < getData().size(); i++) {
            if (getData().get(i).getType() == type) {
                return false;
            }
        }
        return true;
    }
}
