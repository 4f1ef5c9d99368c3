/*
 * Shows the pictures chosen for a gift as thumbnails loaded through GlideUtils. An item equal to
 * "-1" is drawn as the add-photo slot and has no delete button. Every other item gets a delete
 * button that removes it from the adapter's own data list.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

public class SendGiftChoosePictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> stringList;

    public SendGiftChoosePictureAdapter(int layoutResId, List<String> choosePhotoModelList) {
        super(layoutResId, choosePhotoModelList);
        stringList = stringList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.iv);
        ImageView deleteIv = helper.getView(R.id.btn_delete);

        // Captured at bind time for the delete listener; the full refresh after each removal
        // rebinds every row, so the captured positions stay current.
        final int position = helper.getLayoutPosition();
        // "-1" marks the "add photo" placeholder slot
        if (item.equals("-1")) {
            GlideUtils.initDefaultResImg(MyApplicaiton.get(), R.drawable.ic_gz_add_photo, view);
            deleteIv.setVisibility(View.GONE);
        } else {
            deleteIv.setVisibility(View.VISIBLE);
            GlideUtils.initDefaultImg(MyApplicaiton.get(), item, view);
        }
        // A new listener is set each time the row is bound, replacing the old one; placeholder
        // rows get one too, although their button is hidden.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
                // The full refresh rebinds every remaining row, so each delete listener captures
                // its shifted position.
                notifyDataSetChanged();
            }
        });
    }
}
