/*
 * Fetches content over HTTP with HttpURLConnection, either as one text string on the calling
 * thread or as a file saved into the app's external Downloads directory on a new thread. For
 * files, getInputStearmFormUrl opens the stream, write2SDFromInput copies it to disk, and the
 * saved path or a failure goes back through OnDownResultListenner. download and
 * getInputStearmFormUrl both store the parsed URL in the shared url field and overwrite it on each
 * call.
 */
package com.briradex.xunyan.utils;

import android.os.Environment;

import com.briradex.xunyan.MyApplicaiton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader {

    private OnDownResultListenner downResultListenner;
    private final String TAG = "TAG";
    private URL url = null;

    /**
     * Callback for downlaodFile. Both methods run on the worker thread started there, not on the
     * caller's thread.
     */
    public interface OnDownResultListenner{
        public void onSucceed(String localPath);
        public void onerror();
    }
    /**
     * 根据url下载文本，返回String类型
     *
     * @param urlStr
     * @return
     */

    public String download(String urlStr) {
        // readLine strips line terminators, so lines are joined directly: a body "ab\ncd" comes
        // back as "abcd". On an IOException the text read so far is returned, which is empty if
        // the connection failed before any line arrived.
        StringBuffer sb = new StringBuffer();
        String line = null;
        BufferedReader buffer = null;
        try {
            url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();

            buffer = new BufferedReader(new InputStreamReader(urlConn
                    .getInputStream()));
            while ((line = buffer.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (buffer != null) {
                    buffer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        android.util.Log.e(TAG,"下载txt文件");
        android.util.Log.e(TAG,sb.toString());

        return sb.toString();
    }

    /**
     * 根据URL下载文件到下载目录，完成后回调本地文件路径
     *
     * @param urlStr  地址
     * @param listenner
     */
    public void downlaodFile(String urlStr, String fileName, OnDownResultListenner listenner){
        // Each call starts its own thread and returns at once. The outcome arrives only through
        // listenner, and is dropped if listenner is null.
        new Thread(new Runnable() {
            @Override
            public void run() {
               File resultFile = null;
               boolean flag = false;
                InputStream input = null;
                try {
                    input = getInputStearmFormUrl(urlStr);
                    // getInputStearmFormUrl returns null for a malformed URL; that is reported
                    // through onerror like any other IO failure.
                    if (input == null) {
                        throw new IOException("Malformed URL: " + urlStr);
                    }
                    resultFile = write2SDFromInput(fileName, input);
                    // write2SDFromInput signals a failed copy only by the file being absent, so
                    // that case is turned into an IOException to reach onerror.
                    if (!resultFile.exists()) {
                        throw new IOException("Download not saved: " + fileName);
                    }
                    flag = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listenner != null) {
                        listenner.onerror();
                    }
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                        // onSucceed is only called when both steps returned normally; on
                        // IOException onerror is called instead.
                        if(flag && listenner!=null){
                            listenner.onSucceed(resultFile.getAbsolutePath());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }


    /**
     * Sends a request with Connection: close and returns the response body stream, which the
     * caller must close. Only MalformedURLException is swallowed, and it yields null. Connect
     * failures, and error statuses that make getInputStream throw, propagate as IOException.
     */
    public InputStream getInputStearmFormUrl(String urlStr) throws IOException {
        InputStream is = null;
        try {
            url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();

            urlConn.setRequestProperty("Connection", "close");
            urlConn.connect();
            is = urlConn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * 把InputStream里面的内容，写入下载目录
     *
     * @param generatedFileName 保存的文件名
     * @param inputStream       输入文件的输入流
     * @return
     */
    public File write2SDFromInput(String generatedFileName, InputStream inputStream) {
        // FileOutputStream truncates any existing file of the same name. The input stream is not
        // closed here; downlaodFile closes it.
        String voicePath = MyApplicaiton.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + generatedFileName;
        File file = new File(voicePath);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte buffer[] = new byte[4 * 1024];
            int length;
            // Copies in 4 KB chunks and flushes after every chunk. On a read or write error the
            // partial file is deleted, so the returned File does not exist.
            while ((length = inputStream.read(buffer)) != -1) {
               output.write(buffer, 0, length);
               output.flush();
        }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file;
    }

    /**
     * 创建新文件
     *
     * @param fileName
     * @return
     */
    public File createSDFile(String fileName) throws IOException {
        File file = new File(fileName);
        // The boolean result is ignored, so an existing file is returned unchanged. The call
        // throws IOException if the parent directory is missing.
        file.createNewFile();
        return file;
    }
}
