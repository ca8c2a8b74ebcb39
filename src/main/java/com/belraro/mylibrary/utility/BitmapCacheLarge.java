package com.belraro.mylibrary.utility;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Volley ImageCache that keeps bitmaps in memory in an LruCache keyed by URL. LruCache's default
 * size counts one per entry, so the limit is 20 bitmaps whatever their byte size.
 */
class BitmapCacheLarge implements ImageCache {
    private final LruCache<String, Bitmap> cache;
    final MySingleton singleton;

    BitmapCacheLarge(MySingleton singleton) {
        this.singleton = singleton;
        // Holds up to 20 bitmaps
        cache = new LruCache<String, Bitmap>(20);
    }


    @Override
    public Bitmap getBitmap(String url) {
        // Returns null on a miss, and Volley's ImageLoader then fetches the image.
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bmp) {
        cache.put(url, bmp);
    }
}
