/*
 * Keeps an ordered list of chosen photos whose last entry is a placeholder drawn as the + tile,
 * and shows that list in a grid RecyclerView. Callers feed photos in through addData, removeData,
 * addFaceData and updataImgList. The first three of these mark the last real photo as checked and
 * refresh the adapter, building it on first use. buttonType picks the item layout, the column
 * count and whether long-press drag reordering is attached. clickType decides whether tapping a
 * photo selects it or reports the tap to the hosting activity through OnChoosePictureFgListener.
 * getImgList returns the photos without the placeholder.
 */
package com.briradex.xunyan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ChoosePhotoActivity;
import com.briradex.xunyan.adapter.GiftRegulationPhotoRcAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.model.general.ClassModel;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片
 */

public class ChoosePictrueFg extends BaseFg {
    private static final String TAG = ChoosePictrueFg.class.getSimpleName();
    /**
     * Injected by ButterKnife in onCreateView and nulled in onDestroyView, so building the adapter
     * only works while the view exists.
     */
    RecyclerView mRecyclerview;

    private GiftRegulationPhotoRcAdapter adapter;
    private OnChoosePictureFgListener mListener;
    /**
     * Backing list shared with the adapter; its final element is the + placeholder, so the photo
     * count is size() - 1. It stays null until initData runs from the first onCreateView.
     */
    private List<ChoosePhotoModel> choosePhotoModelList;
    private ClassModel classModel;
    /**
     * Holds the photo limit plus one so the placeholder is counted; the default allows 999 photos.
     */
    private int max = 1000;
    /**
     * Reused by getImgList on every call, so a list returned earlier changes when getImgList is
     * called again.
     */
    private List<ChoosePhotoModel> resultList;
    /**
     * Index of the checked photo, set by taps in single-select mode and by the add and remove
     * methods.
     */
    private int mSelectedPos = 0;
    private int buttonType = 1;//为1 代表不显示  为2的时候表示头像按钮显示+,1表示不显示
    /**
     * Any value other than 2 makes a tap select the photo.
     */
    private int clickType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_choose_picture, null);
        ButterKnife.inject(this, view);

        Activity activity = getActivity();
        if (activity instanceof OnChoosePictureFgListener) {
            mListener = (OnChoosePictureFgListener) activity;
        }
        // On the first view creation only the placeholder list is built and no adapter exists yet.
        // When the view is recreated while the data survives, the adapter is rebuilt against the
        // new RecyclerView.
        if (choosePhotoModelList == null) {
            initData();
        } else if (adapter != null) {
            initPhotosAdapter();
        }

        return view;
    }

    @Override

    public void initData() {
        super.initData();


        choosePhotoModelList = new ArrayList<>();

        
        // The placeholder is the only element at start, so the grid shows just the + tile once an
        // adapter exists.
        ChoosePhotoModel choosePhotoModel2 = new ChoosePhotoModel(-1,-1,false,false,"-1");//代表+号位置
        choosePhotoModelList.add(choosePhotoModel2);

    }

    public void setMax(int max) {
        // Example: setMax(9) stores 10. With 9 photos plus the placeholder the list size reaches
        // 10, and tapping + shows the toast reporting a limit of 9.
        this.max = max + 1;
    }

    public void setClassModel(ClassModel classModel) {
        this.classModel = classModel;
    }

    /**
     * 为1 代表不显示  为2的时候表示头像按钮显示+
     */
    public void setHeadPhotoButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    /**
     * 点击图片  为1 的时候表示单选   为2的时候表示跳转到大图界面
     */
    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

//    设置adapter
    private void initPhotosAdapter() {
//      根据buttonType选择适配器 item
        if (buttonType == 2) {
            adapter = new GiftRegulationPhotoRcAdapter(R.layout.item_gift_regulation_photos2, choosePhotoModelList, buttonType);
        } else {
            adapter = new GiftRegulationPhotoRcAdapter(R.layout.item_gift_regulation_photos, choosePhotoModelList, buttonType);
        }

        GridLayoutManager gridLayoutManager = null;
        if (buttonType == 2) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);//一行三个
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 4);//一行4个

        }
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setAdapter(adapter);
        if (buttonType != 2) {//头像相关的不允许拖动
            setRecyclerView(adapter);//拖拽回调
        }

        // Only taps on the child view R.id.iv are handled; other child ids fall through the
        // switch.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv://图片主体
                        // The last position is the placeholder. In avatar mode (buttonType 2)
                        // tapping it opens the dialog; otherwise it opens ChoosePhotoActivity
                        // unless the limit in max is reached.
                        if (position == choosePhotoModelList.size() - 1) {//点击了+
                            if (buttonType == 2) {//头像
                                showPictrueFgDialog();
                            } else {
                                if (choosePhotoModelList.size() >= max) {//大于选择图片的最大个数
                                    ToastUtils.showLayoutToast(getActivity(), "最多可选" + (max - 1) + "张图片哦~");
                                } else {
                                    startActivity(new Intent(MyApplicaiton.get(), ChoosePhotoActivity.class));
                                }
                            }

                        } else {
                            // mListener is set only when the hosting activity implements
                            // OnChoosePictureFgListener. Photos whose isCover() returns 1 are not
                            // reported; a toast says the photo is already the cover instead.
                            if (clickType == 2) {
                                ChoosePhotoModel choosePhotoModel = choosePhotoModelList.get(position);
                                if (choosePhotoModel.isCover() != 1) {
                                    mListener.onPictureItemClick(position);
                                } else {
                                    ToastUtils.showLayoutToast(getActivity(), "已经是封面");
                                }
                            } else {

                                // Clearing every check before marking the tapped photo leaves
                                // exactly one entry checked.
                                for (ChoosePhotoModel model : choosePhotoModelList) {
                                    model.setChecked(false);
                                }
                                mSelectedPos = position;
                                choosePhotoModelList.get(mSelectedPos).setChecked(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
    }

    public void addData(List<ChoosePhotoModel> list) {
        LogUtils.showLog("添加图片的集合  list ==" + list.size());
        // Needs the list built by initData; before the first onCreateView the list is null.
        this.choosePhotoModelList.addAll(choosePhotoModelList.size() - 1, list);//新图片插在最后的加号之前
//      选定的位置永远是列表的倒数第二个图片，最后一个是加号
        if (choosePhotoModelList != null && !choosePhotoModelList.isEmpty()) {
            // Only index size() - 2, the last real photo, is checked. Example: [A, +] plus [B, C]
            // gives [A, B, C, +], so C at index 2 is checked and mSelectedPos becomes 2.
            for (int i = 0; i < choosePhotoModelList.size(); i++) {
                ChoosePhotoModel choosePhotoModel = choosePhotoModelList.get(i);
                if (i == choosePhotoModelList.size() - 2) {//choosePhotoModelList.size()-1 是加号
                    mSelectedPos = i;
                    choosePhotoModel.setChecked(true);
                } else {
                    choosePhotoModel.setChecked(false);
                }
            }
        }
        // The first call after onCreateView builds the adapter, which needs mRecyclerview to be
        // injected.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            initPhotosAdapter();
        }
    }

    public void removeData(List<ChoosePhotoModel> list) {
        // removeAll matches entries by equals; the placeholder stays unless the given list holds
        // an entry equal to it.
        this.choosePhotoModelList.removeAll(list);
//      选定倒数第二个图片
        if (choosePhotoModelList != null && !choosePhotoModelList.isEmpty()) {
            // If only the placeholder remains, size() - 2 is -1, so nothing is checked and
            // mSelectedPos keeps its old value.
            for (int i = 0; i < choosePhotoModelList.size(); i++) {
                ChoosePhotoModel choosePhotoModel = choosePhotoModelList.get(i);
                if (i == choosePhotoModelList.size() - 2) {
                    mSelectedPos = i;
                    choosePhotoModel.setChecked(true);
                } else {
                    choosePhotoModel.setChecked(false);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            initPhotosAdapter();
        }
    }

//  添加头像数据
    public void addFaceData(List<ChoosePhotoModel> list) {
        // Does nothing before onCreateView has built the list.
        if (choosePhotoModelList == null) return;
        // Replaces all photos instead of appending, then adds a fresh placeholder at the end.
        // Example: two faces give [F1, F2, +], with F2 checked at index 1.
        choosePhotoModelList.clear();
        choosePhotoModelList.addAll(list);

        ChoosePhotoModel choosePhotoModel2 = new ChoosePhotoModel(-1,-1,false,false,"-1");//代表+号位置
        choosePhotoModelList.add(choosePhotoModel2);

//      选定倒数第二个图片
        if (choosePhotoModelList != null && !choosePhotoModelList.isEmpty()) {
            for (int i = 0; i < choosePhotoModelList.size(); i++) {
                ChoosePhotoModel choosePhotoModel = choosePhotoModelList.get(i);
                if (i == choosePhotoModelList.size() - 2) {
                    mSelectedPos = i;
                    choosePhotoModel.setChecked(true);
                } else {
                    choosePhotoModel.setChecked(false);
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            initPhotosAdapter();
        }

    }

    /**
     * Copies server ids and paths onto the local entries by index, so entry i receives bean i. It
     * stops at the first bean whose image_id is 0, leaving that entry and all later ones
     * unchanged, and it does not refresh the adapter.
     */
    public void updataImgList(List<UserInfo_Rs.ImagesBean> list) {
        if (choosePhotoModelList == null) return;

        for (int i = 0; i < list.size(); i++) {
            UserInfo_Rs.ImagesBean imagesBean = list.get(i);
            int image_id = imagesBean.getImage_id();
            if (image_id == 0) return;
            choosePhotoModelList.get(i).setImg_id(imagesBean.getImage_id());
            choosePhotoModelList.get(i).setThumb_path(imagesBean.getThumb_path());
            choosePhotoModelList.get(i).setPath(imagesBean.getPath());

        }

    }

    /**
     * 获取所有图片（不含最后的加号）
     *
     * @return
     */
    public List<ChoosePhotoModel> getImgList() {
        // When the list is null or empty, the previous resultList is returned as it was, which is
        // null if it was never filled.
        if (choosePhotoModelList != null && choosePhotoModelList.size() > 0) {
            if (resultList == null) {
                resultList = new ArrayList<>();
            } else {
                resultList.clear();
            }
            // The bound size() - 1 leaves out the placeholder.
            for (int i = 0; i < choosePhotoModelList.size() - 1; i++) {
                resultList.add(choosePhotoModelList.get(i));

            }
        }
        return resultList;
    }

    /**
     * Implemented by the hosting activity to receive photo taps when clickType is 2.
     */
    public interface OnChoosePictureFgListener {
        void onPictureItemClick(int position);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerview only; the adapter and list survive, and onCreateView rebinds them to
        // the next view.
        ButterKnife.reset(this);
    }

//item拖拽移动


    private void setRecyclerView(final GiftRegulationPhotoRcAdapter adapter) {
        // Long-press drag is on. Swipe is declared enabled, but getMovementFlags passes 0 as the
        // swipe flags, so no item can be swiped.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {//拖拽
                return true;
            }


            @Override
            public boolean isItemViewSwipeEnabled() {//侧滑
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // The placeholder gets no movement flags, so it cannot be dragged.
                if (viewHolder.getAdapterPosition() == choosePhotoModelList.size() - 1) {
                    LogUtils.showLog("isItemViewSwipeEnabled");
                    return makeMovementFlags(0, 0);
                }

                //指定拖动的方向
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                LogUtils.showLog("onMove------------" + viewHolder.getAdapterPosition() + "--" + target.getAdapterPosition());

                // Refusing a move onto the placeholder keeps it as the last element.
                if (target.getAdapterPosition() == choosePhotoModelList.size() - 1) {
                    return false;
                }
                // A move that starts at the placeholder is also refused. Otherwise the entry is
                // removed and reinserted at the target index. Example: dragging index 0 over index
                // 2 in [A, B, C, +] gives [B, C, A, +].
                if (viewHolder.getAdapterPosition() == choosePhotoModelList.size() - 1) {
                    LogUtils.showLog("isItemViewSwipeEnabled");
                    return false;
                } else {
                    // The data is moved here and the view moves in onMoved; both must agree, or
                    // positions drift.
                    choosePhotoModelList.add(target.getAdapterPosition(), choosePhotoModelList.remove(viewHolder.getAdapterPosition()));

                    return true;
                }
            }

            @Override
            public void onMoved(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, int fromPos, final RecyclerView.ViewHolder target, final int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

                if (viewHolder.getAdapterPosition() == choosePhotoModelList.size() - 1) {
                    LogUtils.showLog("isItemViewSwipeEnabled");
                } else {
                    // Moves the rows on screen to match the list change already made in onMove.
                    adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        helper.attachToRecyclerView(mRecyclerview);
    }

    public ChoosePhotoModel getChoosePhotoModel(int clickImgPosition) {
        // Indexes straight into the list, placeholder included; an index outside 0..size()-1
        // throws IndexOutOfBoundsException.
        return choosePhotoModelList.get(clickImgPosition);
    }
}
