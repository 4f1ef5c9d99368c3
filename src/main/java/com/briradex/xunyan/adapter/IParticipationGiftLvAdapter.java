/*
 * A ListView adapter with one row per element of an int array, each element used as a drawable
 * resource id for the gift image. The avatar, time, count and people total are fixed text. getView
 * reuses the recycled row and the MyViewHolder kept in its tag, so ButterKnife injection runs only
 * when a row is inflated. Each bind also sets a cancel button listener that shows a toast with the
 * row index.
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
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.ToastUtils;

public class IParticipationGiftLvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each element is a drawable resource id; getItem returns it boxed as an Integer.
     */
    private int[] receiveGiftList;
    private LayoutInflater inflater;

    public IParticipationGiftLvAdapter(Context context, int[] receiveGiftList) {
        this.context = context;
        this.receiveGiftList = receiveGiftList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return receiveGiftList.length;
    }

    @Override
    public Object getItem(int i) {
        return receiveGiftList[i];
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder = null;
        // Inflate and inject only on a fresh row and keep the holder in the view's tag; a recycled
        // row gets its holder back from the tag with no new lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_i_participation, null);
            holder = new MyViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();
        }

        GlideUtils.initCircleResImg(context, R.drawable.girl1, holder.ivUserLogo, 0);

        GlideUtils.initDefaultResImg(context, receiveGiftList[i], holder.ivGift);

        //时间
        holder.tvTime.setText("参与时间：01-01  12:21");

        //领取个数
        holder.tvGiftCount.setText("x5");
        //总人数
        holder.tvPeopleCount.setText("50");

        //取消参与
        holder.btnCancelParticipation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showLayoutToast(context, "取消参与" + i);
            }
        });
        return view;
    }

    static class MyViewHolder {
        ImageView ivUserLogo;
        TextView tvGiftTitle;
        TextView tvTime;
        TextView tvGiftCount;
        ImageView ivGift;
        TextView tvPeople;
        TextView tvPeopleCount;
        TextView btnCancelParticipation;

        MyViewHolder(View view) {
            // Relies on the generated ViewInjector to fill every field; the ids must exist in
            // item_i_participation.
            ButterKnife.inject(this, view);
        }
    }
}
