/*
 * Shows a list of avatar URLs as rows with a round avatar, fixed name and time text, and a check
 * mark, and lets the user check up to three rows. The constructor puts false for every position
 * into checkedMap, then marks position 0, so checkedCount starts at 1. The check-mark click
 * handler changes the map and the count together and calls notifyDataSetChanged, so getView
 * redraws every mark from the map. A click that would check a fourth row calls
 * showNoMoreGiftDialog instead and leaves the state as it was.
 */
package com.briradex.xunyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.ButtomDialogView;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：用户报名点赞Adapter
 */
public class ISendintDetailLvAdapter extends BaseAdapter {
    private Context context;
    private List<String> stringList;
    private LayoutInflater inflater;

    public ISendintDetailLvAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
        inflater = LayoutInflater.from(context);
        //默认全部设置为未选择状态
        for (int i = 0; i < stringList.size(); i++) {
            checkedMap.put(i, false);
        }

        //默认第一个头像选中
        checkedMap.put(0, true);
        // checkedCount must always equal the number of true entries in checkedMap, because the
        // click handler compares it against the limit instead of recounting the map.
        checkedCount = 1;

    }


    //选中的头像总个数
    private int checkedCount;
    //定义map 记录哪些被选中
    private Map<Integer, Boolean> checkedMap = new HashMap<>();


    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A new view gets a holder bound by ButterKnife and stored as its tag,
        // and a reused view returns that same holder, so every view below must be set again for
        // the current position.
        MyViewHolder myViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sending_detail, null);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }


        //头像
        GlideUtils.initCircleImg(context, stringList.get(position), myViewHolder.ivUserLogo);

        //时间
        myViewHolder.tvTime.setText("参与时间：01-01  12:21");

        //用户名
        myViewHolder.tvUserName.setText("这是我昵称...");

        if (checkedMap.get(position)) {
            myViewHolder.ivChecked.setImageResource(R.drawable.btn_select);
        } else {
            myViewHolder.ivChecked.setImageResource(R.drawable.btn_un_select);
        }

        // A new listener is set on each bind and captures this row's position, so a recycled view
        // always acts on the item it currently shows.
        myViewHolder.ivChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked only when checking a new avatar; unchecking is always
                // allowed.
                if (!checkedMap.get(position) && checkedCount >= 3) {
                    showNoMoreGiftDialog();
                    return;
                }
                // For example, with rows 0, 2 and 4 checked, checkedCount is 3. Clicking row 2
                // unchecks it and leaves 2, while clicking row 1 was already stopped above.
                if (checkedMap.get(position)) {
                    checkedMap.put(position, false);
                    checkedCount--;

                } else {   //未选中则置为选中 选中数量加1
                    checkedMap.put(position, true);
                    checkedCount++;
                }
                //  刷新界面
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    /**
     * 礼物数量不够
     */
    private void showNoMoreGiftDialog() {
        // Inflates the dialog layout, passes it to GifDialogUtil to build the dialog, then wires
        // the cancel and commit buttons so that each one dismisses it.
        View layout = inflater.inflate(R.layout.dialog_no_more_gift, null);
        ButtomDialogView noMoreGiftDialog = GifDialogUtil.get(context).get().createNoMoreGiftDialog(layout);
        TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);
        TextView tvReceiver = (TextView) layout.findViewById(R.id.tv_receiver);
        TextView btn_cancel = (TextView) layout.findViewById(R.id.btn_cancel);
        TextView btn_commit = (TextView) layout.findViewById(R.id.btn_commit);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMoreGiftDialog.dismiss();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                noMoreGiftDialog.dismiss();
            }
        });


    }


    static class MyViewHolder {
        ImageView ivUserLogo;
        TextView tvUserName;
        TextView tvTime;
        ImageView ivChecked;

        MyViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }


}
