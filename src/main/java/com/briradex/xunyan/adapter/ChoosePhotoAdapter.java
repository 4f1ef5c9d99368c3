/*
 * Binds a photo-picker grid whose first cell is a camera tile and whose other cells are photos
 * loaded by path. It keeps its own list of chosen models and hands that list to the registered
 * listener after every change. The mode set through initParameter decides which view gets a click
 * listener at bind time: in single mode a tap on the camera tile posts a ChoosePhotoEvent and a
 * tap on a photo appends it, while in multi mode the check button toggles a selection. The
 * listener must be set before any click, addData or deleteOne, since each calls it without a null
 * check.
 */
package com.briradex.xunyan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.eventbus.ChoosePhotoEvent;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoAdapter extends BaseQuickAdapter<ChoosePhotoModel, BaseViewHolder> {
    /**
     * These mode values are compared with choiceType, which starts at 0, so the adapter behaves in
     * single mode until initParameter sets another value.
     */
    private final int TYPE_ONE = 0;
    private final int TYPE_MANY = 1;
    private int choiceType;
    private int maxPicTure;
    private int touchCount = 0;//点击次数
    /**
     * This selection is shared by every click listener, addData and deleteOne, and the same list
     * instance is passed to the listener each time.
     */
    private List<ChoosePhotoModel> checkPhotoModelList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnRecyclerviewclikListenner onRecyclerviewclikListenner;

    public ChoosePhotoAdapter(int layoutResId, List<ChoosePhotoModel> data, int maxPicTure, int touchCount) {
        super(layoutResId, data);
        inflater = LayoutInflater.from(MyApplicaiton.get());
        this.maxPicTure = maxPicTure;
        this.touchCount = touchCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePhotoModel item) {
        int layoutPosition = helper.getLayoutPosition();
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageView btn_check = helper.getView(R.id.btn_check);

        // Position 0 is always drawn as the camera tile, whatever its model holds.
        if (layoutPosition == 0) {
            iv_photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            btn_check.setVisibility(View.GONE);
            GlideUtils.initDefaultResImg(MyApplicaiton.get(), R.drawable.ic_camera_white, iv_photo);
        } else {
            // The check button is shown only in multi-choice mode, where its click listener
            // toggles the selection.
            btn_check.setVisibility(choiceType == TYPE_MANY ? View.VISIBLE : View.GONE);
            iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.initDefaultImg(MyApplicaiton.get(), item.getPath(), iv_photo);

            if (item.isChecked()) {
                btn_check.setImageResource(R.drawable.ic_choose_address_select);
            } else {
                btn_check.setImageResource(R.drawable.btn_cart_normal);
            }

        }

        // Listeners are attached on each bind, so a mode change affects only rows bound
        // afterwards; a choiceType other than 0 or 1 attaches none.
        switch (choiceType) {
            case TYPE_ONE:
                setImgClick(iv_photo, layoutPosition, item);
                break;
            case TYPE_MANY:
                setCheckBtn(btn_check, layoutPosition, item);
                break;
        }
    }

    public void initParameter(int type, int maxPicTure) {
        choiceType = type;
        this.maxPicTure = maxPicTure;
    }

    /**
     * Records the model in the selection list rather than in the displayed data, then adds one to
     * poi on every other selected entry; a selection [poi 3] plus a new model with poi 0 becomes
     * [poi 4, poi 0].
     */
    @Override
    public void addData(ChoosePhotoModel data) {
        checkPhotoModelList.add(data);
        for (int i = 0; i < checkPhotoModelList.size(); i++) {
            ChoosePhotoModel choosePhotoModel = checkPhotoModelList.get(i);
            int poi = choosePhotoModel.getPoi();
            if (poi != data.getPoi()) {
                poi++;
                choosePhotoModel.setPoi(poi);
            }
        }
        onRecyclerviewclikListenner.getPosstion(checkPhotoModelList);
    }

    /**
     * Removal matches by equals; when the model is not selected the list is unchanged, but the
     * listener is still called.
     */
    public void deleteOne(ChoosePhotoModel data) {
        checkPhotoModelList.remove(data);
        onRecyclerviewclikListenner.getPosstion(checkPhotoModelList);
    }

    /**
     * 单选
     *
     * @param itemView
     */
    private void setImgClick(ImageView itemView, int postion, ChoosePhotoModel choosePhotoModel) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postion == 0) {
                    EventUtils.postEvent(new ChoosePhotoEvent(0));
                } else {
                    // Appending does not check for duplicates, so tapping the same photo twice
                    // lists it twice.
                    checkPhotoModelList.add(choosePhotoModel);
                    onRecyclerviewclikListenner.getPosstion(checkPhotoModelList);
                }
            }
        });
    }

    /**
     * 多选
     *
     * @param btn_check
     * @param position
     */
    private void setCheckBtn(final View btn_check, final int position, final ChoosePhotoModel item) {
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isChecked()) {
                    // With six entries the size is 6 > 5 and only the toast shows; with five, the
                    // sixth is accepted.
                    if (checkPhotoModelList.size() > 5) {
                        ToastUtils.showLayoutToast(mContext,"最多只能选6张哦");
                    } else {
                        item.setChecked(true);
                        item.setPoi(position);
                        item.setShowDel(true);
                        checkPhotoModelList.add(item);
                    }
                } else {
                    item.setChecked(false);
                    checkPhotoModelList.remove(item);
                }
                // Rebinding the row redraws the check icon from isChecked; position is the one
                // captured at bind time.
                notifyItemChanged(position);
                onRecyclerviewclikListenner.getPosstion(checkPhotoModelList);
            }
        });
    }

    public void setOnRecyclerviewclikListenner(OnRecyclerviewclikListenner onRecyclerviewclikListenner) {
        this.onRecyclerviewclikListenner = onRecyclerviewclikListenner;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_photo;
        ImageView btn_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            btn_check = itemView.findViewById(R.id.btn_check);
        }
    }

    private int getRealPositon(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    public interface OnRecyclerviewclikListenner {
        void getPosstion(List<ChoosePhotoModel> checkPhotoModelList);
    }
}
