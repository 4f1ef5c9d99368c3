/*
 * Plain RecyclerView.ViewHolder subclass adding nothing; Page2Activity's VideoViewHolder extends
 * it.
 */
package com.briradex.xunyan.douyin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 用的ViewHolder
 **/

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
