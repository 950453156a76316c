// Stand-in for com.bumptech.glide.RequestBuilder: decodes the loaded path or URL as a Bitmap,
// sampled down to about the target view's size, and sets it on the view. A local file is read
// at once; an http(s) URL is fetched on a worker thread and set on the main thread, unless the
// view has been given another load meanwhile. A video file gives a frame.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    /** The last model each view was given: a late download for an older one is dropped. */
    public static final Map<ImageView, String> TARGETS = new WeakHashMap<>();
    public static final ExecutorService FETCHER = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image-fetch");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public String model;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String model) {
        this.model = model;
        return this;
    }

    public void into(final ImageView view) {
        final String model = this.model;
        final int size = targetSize(view);
        // The old picture goes at once, so a reused row never shows another item's image.
        view.setImageDrawable(null);
        synchronized (TARGETS) {
            TARGETS.put(view, model);
        }
        if (model == null || model.isEmpty()) {
            return;
        }
        if (!model.startsWith("http://") && !model.startsWith("https://")) {
            view.setImageBitmap(decodeFile(model, size));
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        FETCHER.execute(() -> {
            Bitmap bitmap = fetch(model, size);
            main.post(() -> {
                synchronized (TARGETS) {
                    if (bitmap != null && model.equals(TARGETS.get(view))) {
                        view.setImageBitmap(bitmap);
                    }
                }
            });
        });
    }

    /** The view's size when laid out or fixed in its layout, else the screen's width. */
    public static int targetSize(ImageView view) {
        int size = Math.max(view.getWidth(), view.getHeight());
        if (size <= 0 && view.getLayoutParams() != null) {
            size = Math.max(view.getLayoutParams().width, view.getLayoutParams().height);
        }
        return size > 0 ? size : view.getResources().getDisplayMetrics().widthPixels;
    }

    /** The largest power of two that keeps both sides at least size. */
    public static int sampleSize(BitmapFactory.Options bounds, int size) {
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap decodeFile(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            options.inSampleSize = sampleSize(options, size);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
        // Not an image: a video file gives its first frame.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap fetch(String url, int size) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            byte[] data = bytes.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options, size);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        }
    }
}
