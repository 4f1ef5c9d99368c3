/*
 * Compresses images with Luban, skipping GIFs and empty paths, and hands the results to an
 * OnCompressListenner. compressAndUpload also uploads the compressed file through
 * UploadFilePresenter and reports a server-built address instead of the local path.
 * compressImg(String) and compressImgs deliver results through the instance's listener field via
 * onSucceesResult and onErrorResult. The other two static methods capture the listener they are
 * passed. Each variant calls launch and returns before any result arrives.
 */
package com.briradex.xunyan.utils;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.model.requestmodel.UploadFaceCoverImg_Rq;
import com.briradex.xunyan.network.entity.BaseRespose;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each compress call returns the instance its own results are reported to; the caller sets its
 * listener on it. Only onSuccess and onError results reach the caller, and they arrive
 * asynchronously through Luban.
 */
public class LubanUtil<T> {

    /**
     * The listener of this call (compressImg(String) or compressImgs), so that each batch hears
     * only its own results.
     */
    public OnCompressListenner listenner;

    /**
     * Returns a fresh instance on every call, on which compressImgs can then be run.
     */
    public static LubanUtil get(){
        return new LubanUtil();
    }

    public static LubanUtil compressImg(String path){
        final LubanUtil util = new LubanUtil();
        // ignoreBy sets Luban's size threshold, in KB, below which it skips compression; this
        // method uses 20 where the others use 100.
        Luban.with(MyApplicaiton.get()).load(path)
                .ignoreBy(20)
                .setTargetDir("")
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false, so Luban does not compress, for an empty path or one
                        // ending in .gif in any letter case, such as "A.GIF".
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        LogUtils.showLog("压缩开始前调用");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        util.onSucceesResult(file.getAbsolutePath(),file);
                        try {
                            long length = FileUtil.getFileSize(file);
                            // Integer division gives whole kilobytes, so 153600 bytes logs 150. A
                            // failure here is only printed and does not undo the success already
                            // reported.
                            long i = length / 1024;
                            LogUtils.showLog("图片压缩后大小" + i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtils.showLog("压缩失败");
                        // Luban's Throwable is not passed on, because the listener's onError takes
                        // no arguments.
                        util.onErrorResult();
                    }
                }).launch();
        return util;
    }

    public static LubanUtil compressImg(String path,OnCompressListenner listenner){
        Luban.with(MyApplicaiton.get()).load(path)
                .ignoreBy(100)
                .setTargetDir("")
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        LogUtils.showLog("压缩开始前调用");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if(listenner!=null){
                            // The listener argument is captured by this anonymous class. If it is
                            // null, results are only logged.
                            listenner.onSuccees(file.getAbsolutePath(),file);
                        }
                        try {
                            long length = FileUtil.getFileSize(file);
                            long i = length / 1024;
                            LogUtils.showLog("图片压缩后大小" + i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtils.showLog("压缩失败");
                        if(listenner!=null){
                            listenner.onError();
                        }
                    }
                }).launch();
        // This returned instance has no tie to the compression above; results reach only the
        // listener argument.
        return new LubanUtil();
    }

    //压缩后上传图片返回结果
    public static LubanUtil compressAndUpload(String path,OnCompressListenner listenner){
        Luban.with(MyApplicaiton.get()).load(path)
                .ignoreBy(100)
                .setTargetDir("")
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        LogUtils.showLog("压缩开始前调用");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // No local-path success is reported at this point; the listener hears back
                        // only after the upload finishes.
                        upLoadFile(file,listenner);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtils.showLog("压缩失败");
                        if(listenner!=null){
                            listenner.onError();
                        }
                    }
                }).launch();
        return new LubanUtil();
    }

    private void onSucceesResult(String path, File file) {
        if(listenner!=null){
            listenner.onSuccees(path,file);
        }
    }

    private void onErrorResult() {
        if(listenner!=null){
            listenner.onError();
        }
    }

    public LubanUtil compressImgs(List<T> list){
        // Takes a list, so onSuccess fires once per compressed file, to this instance's listener.
        Luban.with(MyApplicaiton.get()).load(list)
                .ignoreBy(100)
                .setTargetDir("")
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        LogUtils.showLog("压缩开始前调用");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        onSucceesResult(file.getAbsolutePath(),file);
                        try {
                            long length = FileUtil.getFileSize(file);
                            long i = length / 1024;
                            LogUtils.showLog("图片压缩后大小" + i);
                        } catch (Exception e) {
                            LogUtils.showLog("图片压缩失败，出现异常=="+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtils.showLog("压缩失败");
                        onErrorResult();
                    }
                }).launch();
        // Returning this lets the caller attach a listener with setOnCompressListenner right after
        // starting the batch.
        return this;
    }


    private static void upLoadFile(File file,OnCompressListenner listenner) {
        UploadFaceCoverImg_Rq uploadFaceCoverImg_rq = new UploadFaceCoverImg_Rq("file", UploadFilePresenter.PUBLIC, 0, file.getAbsolutePath());
        UploadFilePresenter.upLoadOneImg(file, uploadFaceCoverImg_rq, new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                //请求成功，可以获取到了图片的地址了
                try {
                    // All four keys must be present, since getString and getInt throw
                    // JSONException on a missing key. In that case the exception is only printed
                    // and neither listener method runs.
                    JSONObject object = new JSONObject(resposeStr);
                    String cover_url = object.getString("url");
                    String cover_path = object.getString("path");
                    String cover_thumb_path = object.getString("thumb_path");
                    int from_id = object.getInt("from_id");
                    if(listenner!=null){
                        // The reported address is url and thumb_path joined, so url "base/" and
                        // thumb_path "img/t.jpg" give "base/img/t.jpg". The file passed is still
                        // the local compressed file.
                        listenner.onSuccees(cover_url+cover_thumb_path,file);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                // On upload failure a toast is shown and listenner.onError is called.
                CommonUtil.get().showNetWorkErrorToast(respose);
                if(listenner!=null){
                    listenner.onError();
                }
            }
        });
    }

    private int[] computeSize(File srcImg) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile reads only the image header, so no bitmap is
        // allocated and only outWidth and outHeight are filled. The result is {width, height},
        // both -1 if the file cannot be decoded.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcImg.getAbsolutePath(), options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }


    public interface OnCompressListenner{
        public void onError();
        public void onSuccees(String localPath,File file);
    }

    public void setOnCompressListenner(OnCompressListenner listenner){
        // Replaces any earlier listener; only results delivered after this call reach the new one.
        this.listenner = listenner;
    }
}
