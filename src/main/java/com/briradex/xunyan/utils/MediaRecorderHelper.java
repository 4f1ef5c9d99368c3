package com.briradex.xunyan.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音：每次 startRecord 在目录下新建一个 .amr 文件
 */
public class MediaRecorderHelper {
    private final String mDirPath;
    private MediaRecorder mMediaRecorder;
    private String mCurrentFilePath;

    public MediaRecorderHelper(String dirPath) {
        this.mDirPath = dirPath;
    }

    public void startRecord() {
        stopAndRelease();
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        mCurrentFilePath = file.getAbsolutePath();
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtils.showLog("录音启动失败: " + e);
            release();
        }
    }

    public void stopAndRelease() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间过短时 stop 会抛出异常
            LogUtils.showLog("录音停止失败: " + e);
        }
        release();
    }

    private void release() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
