/*
 * Static helpers shared by the screens: JSON parsing through a single Gson instance, and image
 * loading from a URL on a background thread with the result posted to the main thread.
 */
package com.lanvaro.xiaofeidaikuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GobyUtils {
    /**
     * Created once and reused by every fromGson call.
     */
    private static final Gson gson = new Gson();

    /**
     * The TypeToken carries the full generic type, so new TypeToken<List<Product>>(){} parses to a
     * List of Product rather than a list of maps.
     */
    public static <T> T fromGson(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    /**
     * Loads the image off the main thread and sets it on the view on the main thread. An image
     * that cannot be loaded leaves the view as it is.
     */
    public static void displayImage(final String url, final ImageView imageView) {
        // Bound to the main looper rather than to the caller's thread, so displayImage can be
        // called from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // The view is changed only inside the posted runnable, because views may only
                    // be changed on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
