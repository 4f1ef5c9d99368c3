/*
 * Lets the user tick device images and returns the ticked ones. init reads the limit and the
 * earlier picks from the intent, loads thumbnails on a background thread and marks the images that
 * were picked before. MyHandler then refreshes the grid. The complete button puts the checked
 * models in the result intent with RESULT_OK.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.MultiImagePickerAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.model.general.ImageModel;
import com.briradex.xunyan.utils.ImagePickerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultiImagePickerActivity extends BaseActivity {
    private static final String TAG = MultiImagePickerActivity.class.getSimpleName();
    GridView pickGrid;
    private List<ImageModel> imageModels;
    private MultiImagePickerAdapter pickerAdapter;
    private MyHandler myHandler;

    /**
     * Returns the current selection through the result intent.
     */
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_pick_complete:
                pickComplete();
                finish();
                break;
        }
    }

    private void pickComplete() {
        List<ImageModel> pickedImageModels = new ArrayList<>();
        // Keeps only the models whose isCheck is true, in grid order.
        for (ImageModel imageModel : imageModels) {
            if (imageModel.isCheck()) {
                pickedImageModels.add(imageModel);
            }
        }
        Intent intent = new Intent();
        // Stored under the same key that init reads, so a later launch can pass this list back in.
        intent.putExtra("pickedImageModels", (Serializable) pickedImageModels);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_multi_image_picker);
        ButterKnife.inject(this);
        myHandler = new MyHandler(this);
        setWhiteToobar("选择图片");
        btnBack();
        init();
    }

    private void init() {
        showLoadDialog();
        final Intent intent = getIntent();
        // The limit defaults to 6 when the caller sets none, and the adapter receives it.
        final int maxImgNum = intent.getIntExtra("maxImgNum", 6);
        // The caller must pass this extra, because the loop below iterates it with no null check.
        final List<ImageModel> pickedImageModels = (List<ImageModel>) intent.getSerializableExtra("pickedImageModels");
        final List<String> pickedImagePaths = new ArrayList<>();
        for (ImageModel pickedImageModel : pickedImageModels) {
            pickedImagePaths.add(String.valueOf(pickedImageModel.getPath()));
        }

        imageModels = new ArrayList<>();
        pickerAdapter = new MultiImagePickerAdapter(this, imageModels, maxImgNum);
        pickGrid.setAdapter(pickerAdapter);
        // Reads the thumbnails off the main thread into a list of its own; the items join the list
        // the adapter holds on the main thread, and the handler notifies the adapter afterwards.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Map<String, String>> imgThumbnails = ImagePickerUtil.getImgThumbnails(MultiImagePickerActivity.this);
                final List<ImageModel> loadedModels = new ArrayList<>();
                closeLoadDialog();
                for (Map<String, String> imgThumbnail : imgThumbnails) {
                    String thumbnail_path = imgThumbnail.get("thumbnail_path");
                    String image_id_path = imgThumbnail.get("image_id_path");
                    String imgPath = ImagePickerUtil.getImgPath(MultiImagePickerActivity.this, image_id_path);
                    // An image starts ticked only if its full path equals the path of an earlier
                    // pick. For example, passing two earlier picks pre-ticks just those two
                    // images.
                    boolean isSelected = pickedImagePaths.contains(imgPath);
                    ImageModel imageModel = new ImageModel(imgPath, thumbnail_path, isSelected);
                    loadedModels.add(imageModel);
                }
                runOnUiThread(() -> imageModels.addAll(loadedModels));
                myHandler.sendSucessMessage(0);
            }
        }).start();
    }

    /**
     * Ignores the message code, so any success message refreshes the grid.
     */
    class MyHandler extends TaskHandler {
        public MyHandler(Object object) {
            super(object);
        }

        @Override
        public void onTaskOk(Object object, Message msg) {
            super.onTaskOk(object, msg);
            pickerAdapter.notifyDataSetChanged();
        }
    }
}
