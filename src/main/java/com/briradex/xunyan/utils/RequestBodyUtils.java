package com.briradex.xunyan.utils;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {

    /**
     * A text part of a multipart form; null is sent as an empty value.
     */
    public static RequestBody createPartFromString(String value) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value == null ? "" : value);
    }

    /**
     * MIME type from the file name's extension, or application/octet-stream.
     */
    public static String getMIMEType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }
}
