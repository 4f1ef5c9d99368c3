/*
 * A RecyclerView adapter with one row per int in the array, each int used as a drawable resource
 * id for the gift image; the name and count text are fixed. Each holder attaches its click
 * listener once, when it is created. A click reports the holder's layout position to the listener
 * set through setOnRecyclerviewclikListenner. That listener must be set before any row is tapped,
 * since it is called with no null check.
 */
package com.briradex.xunyan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.GlideUtils;

public class ISendHaveSendReAdapter extends RecyclerView.Adapter {
    private int[] receiveGiftList;
    private LayoutInflater inflater;
    private Context context;

    public ISendHaveSendReAdapter(Context context, int[] receiveGiftList) {
        this.context = context;
        this.receiveGiftList = receiveGiftList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_i_send_have_send_classify, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        getRealPositon(viewHolder);
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // position indexes the array directly, so it must be below getItemCount.
        GlideUtils.initDefaultResImg(context, receiveGiftList[position], myViewHolder.iv_gift);
        myViewHolder.tv_gift_classify_name.setText("玫瑰花");
        myViewHolder.tv_gift_count.setText("x250");
    }

    @Override
    public int getItemCount() {
        return receiveGiftList.length;
    }

    private OnRecyclerviewclikListenner onRecyclerviewclikListenner;

    public void setOnRecyclerviewclikListenner(OnRecyclerviewclikListenner onRecyclerviewclikListenner) {
        this.onRecyclerviewclikListenner = onRecyclerviewclikListenner;
    }

    /**
     * Receives the layout position of the tapped row.
     */
    public interface OnRecyclerviewclikListenner {
        void getPosstion(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_gift;
        TextView tv_gift_classify_name;
        TextView tv_gift_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_gift = (ImageView) itemView.findViewById(R.id.iv_gift);
            tv_gift_classify_name = (TextView) itemView.findViewById(R.id.tv_gift_classify_name);
            tv_gift_count = (TextView) itemView.findViewById(R.id.tv_gift_count);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so it matches where
                    // the row is laid out now.
                    onRecyclerviewclikListenner.getPosstion(getLayoutPosition());
                }
            });
        }
    }

    /**
     * 获取 viewholder 当前的布局位置
     *
     * @param viewholder
     * @return viewholder.getLayoutPosition()
     */
    private int getRealPositon(RecyclerView.ViewHolder viewholder) {
        return viewholder.getLayoutPosition();
    }

}
