/*
 * Builds a row of 20x20 pixel dot images, one per page, inside a given LinearLayout and swaps
 * their images to mark the current page. DotLayout is an ordinary void method, not a constructor,
 * so it must be called on an instance before setSelecteIndex, which relies on the image list and
 * resources it stores.
 */
package com.briradex.xunyan.customview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briradex.xunyan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动引导页底部小圆点
 */
public class DotLayout {

    private int defaultImg;
    private LinearLayout linearLayout;
    private List<ImageView> imageViewList;
    private int selectedImg;

    /**
     * Index of the dot that currently shows selectedImg, as given by the caller.
     */
    private int selectedIndex = -1;

    public void DotLayout(Context context, LinearLayout linearLayout, int pageSize, int defaultImg, int selectedImg, int selectedIndex) {
        this.linearLayout = linearLayout;
        this.defaultImg = defaultImg;
        this.selectedImg = selectedImg;
        this.selectedIndex = selectedIndex;
        imageViewList = new ArrayList<>();

        //加载底部的小圆点
        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(context);
            // The first dot starts with the fixed selected drawable; every other dot uses
            // defaultImg.
            if (i == 0) {
                imageView.setImageResource(R.drawable.ic_dot_selected);
            } else {
                imageView.setImageResource(defaultImg);
            }

            // 设置缩放类型
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            imageView.setLayoutParams(layoutParams);

            // Margins of 10 px left and top are copied into RelativeLayout params, and the size is
            // reset to 20x20 px; all sizes are raw pixels, not dp.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
            marginLayoutParams.leftMargin = 10;
            marginLayoutParams.topMargin = 10;

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams2.height = 20;
            layoutParams2.width = 20;
            imageView.setLayoutParams(layoutParams2);
            linearLayout.addView(imageView);
            imageViewList.add(imageView);
        }
    }

    public void setSelecteIndex(int index) {
        // A repeated index returns early. Both index and selectedIndex must be in 0..pageSize-1,
        // or get throws; moving from 0 to 2 sets dot 2 to selectedImg and dot 0 to defaultImg.
        if (index == selectedIndex) {
            return;
        }
        imageViewList.get(index).setImageResource(selectedImg);
        imageViewList.get(selectedIndex).setImageResource(defaultImg);
        selectedIndex = index;
    }
}
