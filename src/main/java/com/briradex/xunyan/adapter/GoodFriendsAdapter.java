package com.briradex.xunyan.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

/**
 * 好友列表：每行一个圆形头像（来自头像地址列表）和名称
 */
public class GoodFriendsAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> imgUrlList;

    public GoodFriendsAdapter(Context context, List<String> imgUrlList) {
        this.context = context;
        this.imgUrlList = imgUrlList;
    }

    @Override
    public int getCount() {
        return imgUrlList == null ? 0 : imgUrlList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgUrlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.ivHead = new ImageView(context);
            int size = (int) (44 * density);
            row.addView(holder.ivHead, new LinearLayout.LayoutParams(size, size));
            holder.tvName = new TextView(context);
            holder.tvName.setTextSize(16);
            holder.tvName.setTextColor(0xff333333);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = padding;
            row.addView(holder.tvName, lp);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.initCircleImg(context, imgUrlList.get(position), holder.ivHead);
        // Same naming as the row click toast in GoodFriendsFg.
        holder.tvName.setText("好友" + position);
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivHead;
        TextView tvName;
    }
}
