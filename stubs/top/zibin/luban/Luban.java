// Stand-in for Luban (not served; an image compressor): each image is decoded with a sample size and written
// again as JPEG into the target folder, off the main thread; the listener hears back on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                paths.add(item instanceof File ? ((File) item).getAbsolutePath() : String.valueOf(item));
            }
            return this;
        }

        /** Images up to this many KB are passed on as they are. */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> todo = new ArrayList<>(paths);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : todo) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onStart();
                            }
                        });
                        File result = null;
                        Throwable error = null;
                        try {
                            result = compress(path);
                        } catch (Throwable e) {
                            error = e;
                        }
                        final File file = result;
                        final Throwable e = error;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener == null) return;
                                if (e != null) listener.onError(e);
                                else listener.onSuccess(file);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress(String path) throws IOException {
            File src = new File(path);
            // Filtered-out and small images are handed back unchanged, as Luban does.
            if ((filter != null && !filter.apply(path)) || (src.isFile() && src.length() <= ignoreBy * 1024L)) {
                return src;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longSide / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + path);
            }
            File dir = TextUtils.isEmpty(targetDir) ? cacheDir() : new File(targetDir);
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private File cacheDir() {
            File base = context.getExternalCacheDir();
            return new File(base != null ? base : context.getCacheDir(), "luban_disk_cache");
        }
    }
}
