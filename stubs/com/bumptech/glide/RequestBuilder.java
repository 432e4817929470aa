// Stand-in for Glide's RequestBuilder (not served by any registry here): downloads and decodes the image off the main thread, then shows it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<T> {
    private final String url;
    private boolean centerInside;

    RequestBuilder(String url) { this.url = url; }

    public RequestBuilder<T> centerInside() { centerInside = true; return this; }

    /**
     * Each call downloads the image again, with no cache, and does not cancel an earlier load into
     * the same view as Glide does, so a slower older image can appear last.
     */
    public void into(ImageView view) {
        if (url == null || url.isEmpty()) { Log.w("Glide", "no url to load"); return; }
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            try {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) throw new IOException("cannot decode image");
                main.post(() -> {
                    if (centerInside) view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    view.setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                Log.w("Glide", "load failed for " + url, e);
            }
        }, "glide-load");
        worker.setDaemon(true);
        worker.start();
    }
}
