/*
 * Shows the images of ImageModel paths, each with a check box, and counts selections against
 * maxImgNum. A click on the check box, the image or the cover writes the box's state into the
 * model and calls judgeIsFull. judgeIsFull recounts the checked models and sets isFull. While
 * isFull is true, getView shows coverView on every row. Tapping a cover unchecks a checked image,
 * or shows a toast naming the limit when the image is unchecked.
 */
package com.briradex.xunyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.general.ImageModel;

import java.util.List;

public class MultiImagePickerAdapter extends BaseAdapter{

  private static final String TAG = MultiImagePickerAdapter.class.getSimpleName();

  private List<ImageModel> list;
  private Context context;
  /**
   * Written only by judgeIsFull and read by getView, so a change takes effect on screen only after
   * a notifyDataSetChanged redraw.
   */
  private boolean isFull;
  private int maxImgNum;

  public MultiImagePickerAdapter(Context context, List<ImageModel> list,int maxImgNum) {
    this.context = context;
    this.list = list;
    this.maxImgNum=maxImgNum;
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
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.multi_image_picker_item, null);
      holder.imageView = (ImageView) convertView.findViewById(R.id.multi_image_picker_item_image_view);
      holder.checkBox = (CheckBox) convertView.findViewById(R.id.multi_image_picker_item_checkBox);
      holder.coverView = convertView.findViewById(R.id.multi_image_picker_item_cover_view);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    final ViewHolder holder1 = holder;
    holder.checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A CheckBox toggles itself before onClick runs, so isChecked already holds the new state
        // here.
        list.get(position).setCheck(holder1.checkBox.isChecked());
        judgeIsFull();
      }
    });
    holder.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The image is a separate view, so its click toggles the box by hand before copying the
        // state into the model.
        holder1.checkBox.setChecked(!holder1.checkBox.isChecked());
        list.get(position).setCheck(holder1.checkBox.isChecked());
        judgeIsFull();
      }
    });
    holder.coverView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (holder1.checkBox.isChecked()) {
          holder1.checkBox.setChecked(false);
          list.get(position).setCheck(holder1.checkBox.isChecked());
          notifyDataSetChanged();
        } else {
          Toast.makeText(context, "亲，每次最多可以发布的图片不能超过"+maxImgNum+"张哦！", Toast.LENGTH_LONG).show();
        }
        judgeIsFull();
      }
    });
    holder.coverView.setVisibility(isFull ? View.VISIBLE : View.GONE);
    final ImageModel imageModel = list.get(position);
    holder.checkBox.setChecked(imageModel.isCheck());
    Glide.with(context)
            .load(imageModel.getPath())   //设置图片路径
            .into(holder.imageView);

    return convertView;
  }

  private void judgeIsFull() {
    int currentImgNum = 0;
    for (ImageModel item : list) {
      if (item.isCheck()) {
        currentImgNum++;
      }
    }
    // With maxImgNum 3, checking a third image makes currentImgNum 3, sets isFull and redraws, so
    // every row shows its cover. The redraw here happens only when the list is full, so leaving
    // the full state depends on the cover handler's own notifyDataSetChanged.
    isFull = currentImgNum >= maxImgNum;
    if(isFull){
      notifyDataSetChanged();
    }
  }

  class ViewHolder {
    ImageView imageView;
    CheckBox checkBox;
    View coverView;
  }

}
