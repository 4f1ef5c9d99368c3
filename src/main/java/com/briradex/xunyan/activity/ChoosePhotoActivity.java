/*
 * Lets the user pick photos from the device album in a four-column grid, one at a time or several.
 * After the layout is bound, initData reads the mode and limit from the intent. Once storage
 * permission is held, it loads the album on a worker thread whose result reaches MyHandler and
 * then initAdapter. In single mode a tap compresses the chosen photo and hands it to the static
 * OnPicTrueResultListenner; in multi mode the adapter reports each selection into checkPhotoList
 * until the confirm button passes it on. EventBus events and camera results from PickPhotoActivity
 * add, uncheck or reload entries in photoModelList.
 */
package com.briradex.xunyan.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.ChoosePhotoAdapter;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.eventbus.ChoosePhotoEvent;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.LubanUtil;
import com.briradex.xunyan.utils.PhotoAlbumUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoosePhotoActivity extends PickPhotoActivity {

    ImageView btnBack;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout reBaseToobar;
    RecyclerView mRecyclerview;
    TextView btnConfirm;
    TextView tvLeft;
    TextView tvPhotoCount;
    private MyHandler handler;
    private final int TYPE_ONE = 0;
    private final int TYPE_MANY = 1;
    private int choiceType;
    /**
     * Album entries in grid order, with an extra entry at index 0 added by getPhotoList; written
     * on the worker thread and nulled in onDestroy, which is why readers check for null.
     */
    private List<ChoosePhotoModel> photoModelList;
    private ChoosePhotoAdapter adapter;
    private List<ChoosePhotoModel> checkPhotoList;
    /**
     * Static, so one listener serves every instance; addOnPicTrueResultListenner replaces it, and
     * every use checks it for null.
     */
    private static OnPicTrueResultListenner onPicTrueResultListenner;
    private int maxPicTure;

    public static void addOnPicTrueResultListenner(OnPicTrueResultListenner l) {
        ChoosePhotoActivity.onPicTrueResultListenner = l;
    }

    /**
     * Runs on the main thread for each ChoosePhotoEvent while registered, from initView to
     * onDestroy: codes 0 and 1 call getPhoto with 3 and 0, 2 unchecks one entry, 3 rebuilds the
     * adapter, 5 closes the screen, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMaiThread(ChoosePhotoEvent event) {
        int instruct = event.getInstruct();
        switch (instruct) {
            case 0:
                getPhoto(3);
                break;
            case 1:
                getPhoto(0);
                break;
            case 2:
                // deletePoi indexes photoModelList including the extra entry at 0, so it must be a
                // grid position, and the album must already have loaded so that the list and
                // adapter exist.
                int deletePoi = event.getDeletePoi();
                LogUtils.showLog("ChoosePhotoEvent" + deletePoi);
                ChoosePhotoModel model = photoModelList.get(deletePoi);
                model.setChecked(false);
                adapter.notifyItemChanged(deletePoi);
                adapter.deleteOne(model);
                break;
            case 3:
                initAdapter();
                break;
            case 5:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unRetisterEvent(this);
        if (null != checkPhotoList) {
            checkPhotoList.clear();
            checkPhotoList = null;
        }
        if (null != photoModelList) {
            photoModelList.clear();
            photoModelList = null;
        }
        // Removing pending messages and nulling the handler means a worker thread still loading
        // the album sees null and posts nothing.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_choose_photo);
        ButterKnife.inject(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        super.initView();

        EventUtils.retisterEvent(this);
        ButterKnife.inject(this);

    }

    @Override
    public void initData() {
        super.initData();
        btnBack.setVisibility(View.VISIBLE);
        setTvLeft("相册卷轴");
        tvPhotoCount.setText(getString(R.string.int_int_code, 0, 6));
        // The album may be loaded on a background thread from here, and that thread posts through
        // the handler, so the handler is created first.
        handler = new MyHandler(this);
        getPermission();
        getIntentData();
        checkPhotoList = new ArrayList<>();
        // Multi mode shows the confirm button and counter; in single mode they are left as the
        // layout has them.
        if (choiceType == TYPE_MANY) {
            btnConfirm.setVisibility(View.VISIBLE);
            tvPhotoCount.setVisibility(View.VISIBLE);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        choiceType = intent.getIntExtra(getString(R.string.pictrue_type), TYPE_ONE);
        maxPicTure = intent.getIntExtra(getString(R.string.max_picture),1);
    }

    private void getPermission() {

        // With both storage permissions already held the album loads at once; otherwise camera and
        // read access are requested, and the album loads only if all of them were granted, else
        // the screen closes.
        if (XXPermissions.isHasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getPhotoList();
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                getPhotoList();
                            } else {
                                onBackPressed();
                                finish();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {


                        }
                    });
        }
    }

    private void getPhotoList() {
        // The album query runs off the main thread; the grid is built later, when the handler gets
        // the success message.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                photoModelList = PhotoAlbumUtils.getPhotoModelList(ChoosePhotoActivity.this);
                // Extra entry with path "-1" ahead of every album photo; getPhoto inserts camera
                // results at index 1 so they follow it.
                ChoosePhotoModel model = new ChoosePhotoModel(-1, -1, true, false, "-1");
                photoModelList.add(0, model);
                if (handler != null) {
                    handler.sendSucessMessage(0);
                }
            }
        });
        thread.start();

    }

    private void initAdapter() {
        // Four columns. A new adapter is made on every call, so event code 3 rebuilds the grid
        // from the current photoModelList, and onClik must run again to attach the selection
        // listener to the new adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        adapter = new ChoosePhotoAdapter(R.layout.item_choose_photo, photoModelList,maxPicTure, choiceType);
        mRecyclerview.setAdapter(adapter);
        CommonUtil.get().setNotLoadOnScroll(this, mRecyclerview);
        onClik();


    }

    private void onClik() {
        adapter.setOnRecyclerviewclikListenner(new ChoosePhotoAdapter.OnRecyclerviewclikListenner() {
            @Override
            public void getPosstion(List<ChoosePhotoModel> list) {

                // The adapter hands over its current selection: single mode uses only its first
                // entry, multi mode copies all entries into checkPhotoList.
                switch (choiceType) {
                    case TYPE_ONE:
                        if (null != onPicTrueResultListenner) {
                            // In single mode the screen closes before compression starts. The
                            // result arrives asynchronously, in a list of its own, as onDestroy
                            // may have nulled checkPhotoList by then.
                            onBackPressed();
                            showCompressFileDialog(ChoosePhotoActivity.this);
                            // On success the tapped model's thumb path is set to the compressed
                            // file path before it is returned; on failure only a toast is shown.
                            LubanUtil.compressImg(list.get(0).getPath(), new LubanUtil.OnCompressListenner() {
                                @Override
                                public void onSuccees(String path, File file) {
                                    ChoosePhotoModel model = list.get(0);
                                    model.setThumb_path(path);
                                    List<ChoosePhotoModel> result = new ArrayList<>();
                                    result.add(model);
                                    onPicTrueResultListenner.onResult(result);
                                }

                                @Override
                                public void onError() {
                                    ToastUtils.showLayoutToast(ChoosePhotoActivity.this, "图片压缩失败");
                                }
                            });
                        }

                        break;
                    case TYPE_MANY:
                        // checkPhotoList is null after onDestroy, hence both checks; for example,
                        // three selected photos make the counter read 3 against 6.
                        if (null != checkPhotoList) {
                            checkPhotoList.clear();
                            checkPhotoList.addAll(list);
                        }
                        if (null != checkPhotoList) {
                            tvPhotoCount.setText(getString(R.string.int_int_code, checkPhotoList.size(), 6));
                        }
                        break;
                }


            }
        });
    }

    static class MyHandler extends TaskHandler<ChoosePhotoActivity> {

        public MyHandler(ChoosePhotoActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(ChoosePhotoActivity choosePhotoActivity, Message msg) {
            super.onTaskOk(choosePhotoActivity, msg);
            // Acts only when arg1 is 0; the success message from getPhotoList carries 0.
            switch (msg.arg1) {
                case 0:
                    // The grid is built first so that the camera result from getPhoto(1) finds an
                    // adapter to insert into.
                    choosePhotoActivity.initAdapter();
                    //如果是拍照的话
                    boolean isCamera = choosePhotoActivity.getIntent().getBooleanExtra("isCamera", false);
                    if (isCamera) {
                        choosePhotoActivity.getPhoto(1);
                    }
            }

        }

    }

    /**
     * Starts PickPhotoActivity's flow for the given source. A returned photo is inserted at index
     * 1 of photoModelList and passed to adapter.addData, then the whole grid redraws; nothing is
     * added while the list or adapter is null, and video results are ignored.
     */
    private void getPhoto(int from) {

        getData(from).setOnResultListenner(new PickPhotoActivity.OnresultListenner() {
            @Override
            public void onVideoResult(String path) {
            }

            @Override
            public void onResult(String path) {
                ChoosePhotoModel model = new ChoosePhotoModel(0, 1, true, false, path);
                if (null != photoModelList) {
                    if (null != adapter) {
                        photoModelList.add(1, model);
                        adapter.addData(model);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.showLayoutToast(ChoosePhotoActivity.this, "获取照片失败");
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The listener gets the list before onBackPressed clears it.
                if (null != onPicTrueResultListenner) {
                    onPicTrueResultListenner.onResult(checkPhotoList);
                }
                onBackPressed();
                break;
            case R.id.tv_left:
                onBackPressed();
                finish();
                break;
        }
    }

    /**
     * Both lists are emptied before the default back handling, so every exit through
     * onBackPressed, including confirm and single-mode picks, leaves them empty.
     */
    @Override
    public void onBackPressed() {
        clearData();
        super.onBackPressed();
    }

    private void clearData() {
        if (null != checkPhotoList && !checkPhotoList.isEmpty()) {
            checkPhotoList.clear();
        }
        if (null != photoModelList && !photoModelList.isEmpty()) {
            photoModelList.clear();
        }
    }

    public interface OnPicTrueResultListenner {
        void onResult(List<ChoosePhotoModel> result);
    }
}
