/*
 * Crops the first image chosen in the shared picker and uploads the cropped file. It then either
 * hands the upload result to a static listener or sends the image for a check that returns age and
 * beauty values. Control runs from the submit click to CropImageView saving the bitmap, then
 * onBitmapSaveSuccess, the upload, MyHandler on success, and finally finish or a result dialog.
 * cropType, read once from the application bundle in onCreate, picks between the two endings. The
 * two static listeners are only assigned through their static setters, so callers must set them
 * before this screen opens.
 */
package com.briradex.xunyan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.customview.cut_out_pictures.MyImagePicker;
import com.briradex.xunyan.customview.cut_out_pictures.bean.ImageItem;
import com.briradex.xunyan.customview.cut_out_pictures.view.CropImageView;
import com.briradex.xunyan.eventbus.PhotoEvent;
import com.briradex.xunyan.model.requestmodel.FaceCover_Rq;
import com.briradex.xunyan.model.resultmodel.UpLoadFile_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.BitmapUtils;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.Log;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.UploadFilePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片裁剪
 */
public class ImageCropActivity extends BaseActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    /**
     * Singleton picker supplying the selected images, output size, focus shape and crop cache
     * folder.
     */
    private MyImagePicker imagePicker;
    private CropImageView mCropImageView;
    private Bitmap mBitmap;
    /**
     * These output settings are read once from the picker in onCreate and passed unchanged to
     * saveBitmapToFile on submit.
     */
    private boolean mIsSaveRectangle;
    private int mOutputX;
    private int mOutputY;
    /**
     * Selected images from the picker; index 0 is the image being cropped, and onBitmapSaveSuccess
     * swaps it for the cropped file.
     */
    private ArrayList<ImageItem> mImageItems;

    private List<File> fileList = new ArrayList<>();
    private MyHandler handler;

    /**
     * Code passed to sendSucessMessage and matched against msg.arg1 in MyHandler.
     */
    private final static int UP_LOAD_NEW_IMG_SECCEED = 0;

    /**
     * Stays -1 when no bundle was handed over; 1 returns the upload result directly, and any other
     * value runs the image check.
     */
    private int cropType = -1;

    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen ();
        setContentView(R.layout.activity_image_crop);
        ButterKnife.inject(this);
        // Created before any upload can start, since the upload callback posts its result through
        // it.
        handler = new MyHandler(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        setTvLeft("裁切");
        btnBack();
        imagePicker = MyImagePicker.getInstance();

        // The bundle travels through the application object; clearing it after reading keeps a
        // later screen from seeing the same cropType. Bundle.getInt gives 0 for a missing key,
        // which leads to the image-check branch.
        Bundle bundle = MyApplicaiton.get().getBundle();
        if (bundle != null) {
            cropType = bundle.getInt("cropType");
            MyApplicaiton.get().setBundle(null);
        }

        mCropImageView = (CropImageView) findViewById(R.id.cv_crop_image);
        mCropImageView.setOnBitmapSaveCompleteListener(this);
        mOutputX = imagePicker.getOutPutX();
        mOutputY = imagePicker.getOutPutY();
        mIsSaveRectangle = imagePicker.isSaveRectangle();
        mImageItems = imagePicker.getSelectedImages();
        // Requires at least one selected image; an empty list throws here.
        String imagePath = mImageItems.get(0).path;
        mCropImageView.setFocusStyle(imagePicker.getStyle());
        Log.d("qlsl", "mFocusWidth：" + imagePicker.getFocusWidth());
        Log.d("qlsl", "mFocusHeight：" + imagePicker.getFocusHeight());
        mCropImageView.setFocusWidth(imagePicker.getFocusWidth());
        mCropImageView.setFocusHeight(imagePicker.getFocusHeight());

        //缩放图片
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the image size into options without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        //获取屏幕的宽高
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        //计算缩放比
        options.inSampleSize = calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);
        //由于使用了 inSampleSize,所以这里需要为false.否则不会显示
        options.inJustDecodeBounds = false;
        //生成bitmap对象,这个bitmap就是缩放后的图片了
        mBitmap = BitmapFactory.decodeFile(imagePath, options);
        // Rotates the decoded bitmap by the angle BitmapUtils reports for the file before it is
        // shown for cropping.
        mCropImageView.setImageBitmap(mCropImageView.rotate(mBitmap, BitmapUtils.getImageSpinAngle(imagePath)));
    }

    /**
     * 计算图片的缩放值
     *
     * @param options   前面设置 options.inJustDecodeBounds = true; 后，这里拿到的就是原始图片的数据
     * @param reqWidth  我们想要显示的最好宽
     * @param reqHeight 我们想要显示的最好高
     * @return 图片的缩放比
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Starts at 1 (full size) and changes only when the image exceeds the screen in at least
        // one dimension.
        int inSampleSize = 1;
        int w = options.outWidth;
        int h = options.outHeight;

        if (h > reqHeight || w > reqWidth) {
            // Only the longer side is divided, by the screen size on the same axis, using integer
            // division. Example: a 4000x3000 photo on a 1080x1920 screen gives 4000 / 1080 = 3,
            // while a 1000x2500 photo gives 2500 / 1920 = 1, so no reduction. The decoder rounds
            // the value down to a power of two, so 3 decodes at half size.
            if (w > h) {
                inSampleSize = w / reqWidth;
            } else {
                inSampleSize = h / reqHeight;
            }
        }
        return inSampleSize;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBitmapSaveSuccess(File file) {
        // Replaces the first selected image with the cropped file; with one selected image, the
        // new item ends up at index 0, which the result dialog later reads.
        mImageItems.remove(0);
        ImageItem imageItem = new ImageItem();
        imageItem.path = file.getAbsolutePath();
        mImageItems.add(imageItem);

        // fileList holds only the latest crop, so each submit uploads just that file.
        fileList.clear();
        fileList.add(file);
        uploadPhoto(fileList);
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(List<File> resultFiles) {
        // The dialog stays up until MyHandler handles the success or onError closes it.
        showLoadDialog();
        UploadFilePresenter.upLoadMultiImg(resultFiles, UploadFilePresenter.PUBLIC,
                new UploadFilePresenter.OnUploadFileResultListenner() {
                    @Override
                    public void onSucceed(BaseRespose respose, String resposeStr) {
                        // Hands the raw response text to the handler, so parsing and the screen
                        // changes happen in MyHandler.
                        handler.sendSucessMessage(resposeStr, UP_LOAD_NEW_IMG_SECCEED);
                    }

                    @Override
                    public void onError(BaseRespose respose) {
                        // The loading dialog is closed on upload failure.
                        closeLoadDialog();
                        CommonUtil.get().showNetWorkErrorToast(respose);
                    }
                });
    }


    /**
     * Static nested handler; TaskHandler passes the activity back as object in onTaskOk.
     */
    static class MyHandler extends TaskHandler<ImageCropActivity> {

        public MyHandler(ImageCropActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(ImageCropActivity object, Message msg) {
            super.onTaskOk(object, msg);
            if (msg.arg1 == UP_LOAD_NEW_IMG_SECCEED) {
                LogUtils.showLog("图片上传成功");
                String resultUrl = (String) msg.obj;
                Log.d("qlsl", "图片上传成功：" + resultUrl);
                // Expects msg.obj to hold the upload response JSON. Only the first entry of the
                // returned list is used, and a null or empty list stops here.
                if (resultUrl != null) {
                    UpLoadFile_Rs upLoadFile_rs = MyApplicaiton.get().getGson().fromJson(resultUrl, UpLoadFile_Rs.class);
                    List<UpLoadFile_Rs.ListBean> list = upLoadFile_rs.getList();
                    if (list != null && !list.isEmpty()) {
                        UpLoadFile_Rs.ListBean listBean = list.get(0);

                        object.closeLoadDialog();
                        // When cropType is 1, the uploaded file's entry goes to the static
                        // listener, the activity reports RESULT_OK and closes. Otherwise a second
                        // request checks the image.
                        if (object.cropType == 1) {
                            if (onImageSuccessListenter != null) {
                                onImageSuccessListenter.uploadSuccess(listBean);
                            }
                            object.setResult(RESULT_OK);
                            object.finish();
                        }else{
                            object.requestCheckImage(listBean);
                        }


                    }

                }

            }
        }
    }

    /**
     * Sends the uploaded image's address for checking. On success it passes age and beauty from
     * the response to the static listener and closes with RESULT_OK.
     */
    private void requestCheckImage(final UpLoadFile_Rs.ListBean listBean) {
        FaceCover_Rq faceCover_rq = new FaceCover_Rq();
        // The address is the base url followed by thumb_path, joined as-is.
        faceCover_rq.setImage(listBean.getUrl() + listBean.getThumb_path());
        InterfaceMethods.requestCheckImage(faceCover_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                closeLoadDialog();
                try {
                    JSONObject jsonObject = new JSONObject(resposeStr);
                    int age = jsonObject.getInt("age");
                    double beauty = jsonObject.getDouble("beauty");
                    if (onCheckImageSucessListenter != null) {
                        onCheckImageSucessListenter.onCheckImageSuccess(listBean, age, beauty);
                    }
                    setResult(RESULT_OK);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                // The error text is looked up in ConfigUtil by the response's lang key; with no
                // key, no dialog is shown and the screen stays open.
                String lang = respose.getLang();
                if (!TextUtils.isEmpty(lang)) {
                    String cotent = ConfigUtil.get().getLang(lang);
                    faceCoverResultDialog(false, cotent);
                }
            }
        });
    }

    /**
     * With isOk true, either button ends with RESULT_OK, and btn_open also posts a PhotoEvent
     * carrying the first image path. With isOk false, as in the error path of requestCheckImage,
     * both buttons only finish.
     */
    private void faceCoverResultDialog(final boolean isOk, String content) {
        GifDialogUtil.get(this).get().faceCoverResultDialog(isOk, content, true, new GifDialogUtil.OnClickListenner() {
            @Override
            public void onViewClick(int viewId) {
                switch (viewId) {
                    case R.id.btn_close:
                        if (isOk) {
                            setResult(RESULT_OK);
                        }
                        finish();
                        break;
                    case R.id.btn_open:
                        if (isOk) {
                            LogUtils.showLog("mImageItems.get(0).path)===" + mImageItems.get(0).path);
                            EventUtils.postEvent(new PhotoEvent(0, mImageItems.get(0).path));
                            setResult(RESULT_OK);
                        }
                        finish();
                        break;
                }
            }
        });
    }


    @Override
    public void onBitmapSaveError(File file) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the crop view before the sampled bitmap is recycled.
        mCropImageView.setOnBitmapSaveCompleteListener(null);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Starts the save; the cropped file comes back through onBitmapSaveSuccess or
        // onBitmapSaveError.
        mCropImageView.saveBitmapToFile(imagePicker.getCropCacheFolder(this), mOutputX, mOutputY, mIsSaveRectangle);
    }

    /**
     * Static, so it stays set across instances until replaced; used only when cropType is 1.
     */
    private static OnImageSuccessListenter onImageSuccessListenter;

    /**
     * 裁剪完毕回调
     */
    public interface OnImageSuccessListenter {
        void uploadSuccess(UpLoadFile_Rs.ListBean listBean);
    }

    public static void setOnImageSucessListenter(OnImageSuccessListenter onImageSucessListenter) {
        ImageCropActivity.onImageSuccessListenter = onImageSucessListenter;
    }

    /**
     * Static like the listener above; used after the image check succeeds for any cropType other
     * than 1.
     */
    private static OnCheckImageSuccessListenter onCheckImageSucessListenter;

    /**
     * 裁剪完毕回调
     */
    public interface OnCheckImageSuccessListenter {
        void onCheckImageSuccess(UpLoadFile_Rs.ListBean listBean, int age, double beauty);
    }

    public static void setOnCheckImageSucessListenter(OnCheckImageSuccessListenter onImageSucessListenter) {
        ImageCropActivity.onCheckImageSucessListenter = onImageSucessListenter;
    }

}
