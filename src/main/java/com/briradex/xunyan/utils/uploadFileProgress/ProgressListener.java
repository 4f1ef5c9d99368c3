package com.briradex.xunyan.utils.uploadFileProgress;

/**
 * Two callbacks for the same transfer: raw byte counts, or a whole-number percentage.
 */
public interface ProgressListener {
    /**
     *
     * @param progress 已经下载或上传字节数
     * @param total 总字节数
     * @param done 是否完成
     */
    void onProgress(long progress, long total, boolean done);
    /**
     * @param progress 完成的百分数整数
     */
    void onProgress2(int progress);
}
