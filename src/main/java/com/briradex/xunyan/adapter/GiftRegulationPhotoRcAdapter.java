/*
 * Shows a photo list in which a path of "-1" marks the add-photo tile and every other item is a
 * photo that can be deleted or ticked. buttonType is fixed at construction and picks the mode: 2
 * shows a checkbox bound to each item's checked flag, and any other value shows a delete icon.
 * Deleting a photo removes it from the list the adapter displays, rebinds everything and posts a
 * ChoosePhotoEvent with the item's poi. A photo flagged as the face cover is kept, and a dialog
 * explains why. Taps on the image go out through the adapter's child click on R.id.iv.
 */
package com.briradex.xunyan.adapter;

import android.app.Dialog;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.eventbus.ChoosePhotoEvent;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;

import java.util.List;

/**
 * "选择图片列表"适配器
 */

public class GiftRegulationPhotoRcAdapter extends BaseQuickAdapter<ChoosePhotoModel, BaseViewHolder> {

    private static final String TAG = GiftRegulationPhotoRcAdapter.class.getSimpleName();
    /**
     * This is the same list passed to the base adapter, so removing from it changes what the
     * adapter shows.
     */
    private List<ChoosePhotoModel> choosePhotoModelList;
    private int buttonType;

    public GiftRegulationPhotoRcAdapter(int layoutResId, @Nullable List<ChoosePhotoModel> data, int buttonType) {
        super(layoutResId, data);
        this.choosePhotoModelList = data;
        this.buttonType = buttonType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePhotoModel item) {
        // Any nonzero isCover value counts as the cover; for example, both 1 and 2 give true.
        final boolean isCover = (item.isCover() == 0) ? false : true;
        LogUtils.e(TAG, "isCover:" + isCover);

        ImageView view = helper.getView(R.id.iv);
        ImageView deleteIv = helper.getView(R.id.btn_delete);

        CheckBox cb_select_photo = helper.getView(R.id.cb_select_photo);

        // The listener is rebuilt on each bind and captures this item and its cover flag.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCover) {
                    showFaceConfirmDialog();
                } else {
                    //处理删除逻辑
                    choosePhotoModelList.remove(item);
                    notifyDataSetChanged();
                    // Event type 2 carries the removed item's poi, so listeners can update their
                    // own record of the selection.
                    EventUtils.postEvent(new ChoosePhotoEvent(2, item.getPoi()));
                }
            }
        });

        LogUtils.e("GiftRegulationPhotoRcAdapter", "item.getPath()==" + item.getPath());

        // The path must be non-null here. The add tile hides both the delete icon and the checkbox
        // whatever buttonType is.
        if (item.getPath().equals("-1")) {//添加图片
            GlideUtils.initDefaultResImg(MyApplicaiton.get(), R.drawable.ic_gz_add_photo, view);
            deleteIv.setVisibility(View.GONE);
            cb_select_photo.setVisibility(View.GONE);
        } else {
            //根据按钮类型是否选中进行处理
            if (buttonType == 2) {//删除按钮
                deleteIv.setVisibility(View.GONE);
                cb_select_photo.setVisibility(View.VISIBLE);
                // The tick is reset from the model on every bind, so a recycled row does not keep
                // a tick from another photo.
                cb_select_photo.setChecked(item.isChecked());
            } else {
                deleteIv.setVisibility(View.VISIBLE);
                cb_select_photo.setVisibility(View.GONE);
            }
            GlideUtils.initDefaultImg(MyApplicaiton.get(), item.getPath(), view);
        }

        helper.addOnClickListener(R.id.iv);
        // The face flag follows isCover on every row, including the add tile.
        helper.setVisible(R.id.iv_face_flag, isCover ? true : false);

    }

    private void showFaceConfirmDialog() {
        // The dialog is stretched to fill the window after show. Tapping outside it, the close
        // icon, the OK button or the content itself dismisses it.
        final Dialog dialog = new Dialog(mContext, R.style.dialogNoTitle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_face_picture, null);
        TextView confirmContentTv = view.findViewById(R.id.confirm_content_tv);
        Button confirmOkBtn = view.findViewById(R.id.confirm_ok_btn);
        confirmContentTv.setText("该图片为扫脸封面\n请设置其他头像为封面再删除!");

        confirmOkBtn.setText("好的");

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(params);
        view.findViewById(R.id.confirm_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
