package com.briradex.xunyan.utils.uploadFileProgress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装 RequestBody，写出时把已上传的字节数报给 ProgressListener
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0L;
        private long contentLength = -1L;
        private int lastPercent = -1;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (contentLength < 0) {
                contentLength = contentLength();
            }
            bytesWritten += byteCount;
            if (progressListener == null) {
                return;
            }
            boolean done = contentLength > 0 && bytesWritten >= contentLength;
            progressListener.onProgress(bytesWritten, contentLength, done);
            if (contentLength > 0) {
                int percent = (int) (bytesWritten * 100 / contentLength);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    progressListener.onProgress2(percent);
                }
            }
        }
    }
}
