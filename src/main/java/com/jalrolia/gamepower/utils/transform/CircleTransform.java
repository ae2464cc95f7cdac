/*
 * Delegates the crop to Glide's circleCrop. equals, hashCode and the disk cache key all come from
 * the fixed ID, so Glide treats every instance as the same transformation and can reuse memory and
 * disk cache entries between them.
 */
package com.jalrolia.gamepower.utils.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to a circle.
 */
public class CircleTransform extends BitmapTransformation {

    /**
     * Written into the disk cache key. If the output ever changes, this value must change too, or
     * cached circles made the old way will still be served.
     */
    private static final String ID = "com.jalrolia.gamepower.utils.transform.CircleTransform";

    public CircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal, which matches the hashCode taken from the constant ID.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
