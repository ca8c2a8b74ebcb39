package com.belraro.mylibrary.utility;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Volley ImageCache holding up to 10 bitmaps in an LruCache. Each entry counts as one, whatever
 * its size, and adding an eleventh evicts the least recently used.
 */
class BitmapCacheSmall implements ImageCache {
    final MySingleton singleton;
    private final LruCache<String, Bitmap> cache;

    BitmapCacheSmall(MySingleton singleton) {
        this.singleton = singleton;
        // Holds up to 10 bitmaps
        cache = new LruCache<String, Bitmap>( 10);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        // Putting a key that is already present replaces the earlier bitmap.
        cache.put(key, bitmap);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }
}
