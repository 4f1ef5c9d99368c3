/*
 * Feeds an int array of drawable resource ids into a RecyclerView, one ImageView cell per entry,
 * and turns a cell tap into its layout position for a single registered listener. Each holder
 * installs its click listener once when it is created. Recycled holders therefore report whatever
 * position they currently occupy.
 */
package com.briradex.xunyan.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briradex.xunyan.R;

public class FaceReAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private int[] faceByte;
    private OnRecyclerviewclikListenner onRecyclerviewclikListenner;

    public FaceReAdapter(Context context, int[] faceByte
    ) {
        this.context = context;
        this.faceByte = faceByte;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the item's root are dropped.
        View inflate = inflater.inflate(R.layout.item_face_fg, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getRealPositon(holder);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // position indexes faceByte directly, and each entry must be an image resource id because
        // setImageResource loads it.
        myViewHolder.iv_face.setImageResource(faceByte[position]);
    }

    @Override
    public int getItemCount() {
        return faceByte.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_face;

        public MyViewHolder(View container) {
            super(container);
            iv_face = (ImageView) container.findViewById(R.id.iv_face);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // setOnRecyclerviewclikListenner must be called before the first tap, or this
                    // call throws NullPointerException.
                    onRecyclerviewclikListenner.getPosstion(position);
                }
            });
        }
    }

    public void setOnRecyclerviewclikListenner(OnRecyclerviewclikListenner onRecyclerviewclikListenner1) {
        this.onRecyclerviewclikListenner = onRecyclerviewclikListenner1;
    }

    /**
     * Forwards to whatever listener is registered on the outer adapter at the time of the call.
     */
    public class setOnclikListenner implements FaceReAdapter.OnRecyclerviewclikListenner {

        @Override
        public void getPosstion(int postion) {
            onRecyclerviewclikListenner.getPosstion(postion);
        }
    }

    public interface OnRecyclerviewclikListenner {
        void getPosstion(int postion);
    }

    private int getRealPositon(final RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }
}
