/*
 * Feeds a list or grid of feedback images in which the last entry is an add tile drawn from a
 * resource id and every earlier entry is a photo shown by URI with a delete button. Rows at
 * positions from maxImgNum onward are hidden, and a delete removes the entry from the shared list
 * and redraws.
 */
package com.briradex.xunyan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.model.general.ImageModel;

import java.util.List;

public class FeedbackImgAdapter extends BaseAdapter {

    private static final String TAG = FeedbackImgAdapter.class.getSimpleName();
    private Context context;
    private List<ImageModel> list;
    private int maxImgNum;

    public FeedbackImgAdapter(Context context, List<ImageModel> list, int maxImgNum) {
        this.context = context;
        this.list = list;
        this.maxImgNum = maxImgNum;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view brings its holder in the tag, so lookups run only on first inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.feedback_img_item, null);
            holder.pictureIv = (ImageView) convertView.findViewById(R.id.feedback_item_picture_iv);
            holder.deleteIv = (ImageView) convertView.findViewById(R.id.feedback_item_delete_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last entry's path must be an Integer drawable id, and every other path must yield a
        // URI string through toString.
        if (position == list.size() - 1) {
            // 最后一个
            holder.pictureIv.setImageResource((Integer) list.get(position).getPath());
            holder.deleteIv.setVisibility(View.GONE);
        } else {
            holder.pictureIv.setImageURI(Uri.parse(list.get(position).getPath().toString()));

            holder.deleteIv.setVisibility(View.VISIBLE);
        }

        // 如果当前图片数大于达到上限，直接隐藏，否则显示
        convertView.setVisibility(((position < maxImgNum) ? View.VISIBLE : View.GONE));

        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time and edits the caller's list
                // directly.
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView pictureIv;
        ImageView deleteIv;
    }
}
