package com.belraro.mylibrary.utility;

/**
 * The owner that BitmapCacheLarge and BitmapCacheSmall keep a reference to; they call nothing on it.
 */
public class MySingleton {
}
