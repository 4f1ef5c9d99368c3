/*
 * Declares native MP3 encoding calls from the lame-mp3-utils library, which is loaded once when
 * the class initialises: settings, WAV-to-MP3 file conversion, a byte count and the LAME version.
 */
package com.briradex.xunyan.chat;

/**
 * mp3文件转换
 */
public class MP3Converter {

    static {
        System.loadLibrary("lame-mp3-utils");
    }

    public static native void init(int inChannels, int inSampleRate, int outChannels, int outSampleRate, int outBitrate, int quality);

    public static native void convertMp3(String wavFile, String mp3File);

    public static native long getConvertBytes();

    /**
     * 获取lame版本号的JNI实现方法
     */
    public native static String getLameVersion();
}
