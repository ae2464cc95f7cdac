/*
 * Sets up Glide's caches when Glide starts. The memory cache and bitmap pool are 1.2 times the
 * sizes Glide computes for two screens. The disk cache is 500 MB in the app's internal cache
 * directory. Manifest module parsing is turned off.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 自定义glide缓存
 */
public class CustomCachingGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also looking for GlideModule entries declared in the
        // manifest.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        // The default memory cache is sized to hold about two full screens of bitmaps, before the
        // 1.2 scaling below.
        calculatorBuilder.setMemoryCacheScreens(2.0F);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // The int cast truncates. For example, a default of 20,000,000 bytes becomes 24,000,000.
        int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 1.2);
        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 1.2);
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize));
        // 1024 × 1024 × 500 = 524,288,000 bytes, which still fits in an int.
        int diskCacheSizeBytes = 1024 * 1024 * 500;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
        // This call comes after the earlier setMemoryCache, so the builder keeps this 1.2× size.
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }
}
