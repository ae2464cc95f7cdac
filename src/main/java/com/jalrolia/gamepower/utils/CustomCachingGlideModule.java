package com.jalrolia.gamepower.utils;

import android.content.Context;

/**
 * 自定义glide缓存
 */
public class CustomCachingGlideModule extends com.bumptech.glide.k.a_2 {

    /**
     * Returns false unconditionally; the base class decides what that flag means.
     */
    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void b(Context context, com.bumptech.glide.b_2 builder) {
        com.bumptech.glide.load.o.b0.i_2.a_2 calculatorBuilder = new com.bumptech.glide.load.o.b0.i_2.a_2(context);
        calculatorBuilder.b(2.0F);
        com.bumptech.glide.load.o.b0.i_2 calculator = calculatorBuilder.a();
        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();
        // The cast truncates the scaled sizes, e.g. 10,000,001 * 1.2 = 12,000,001.2 becomes
        // 12,000,001.
        int customMemoryCacheSize = (int) (defaultMemoryCacheSize * 1.2);
        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 1.2);
        builder.d(new com.bumptech.glide.load.o.b0.g_2(defaultMemoryCacheSize));
        // 1024 * 1024 * 500 = 524,288,000 bytes (500 MiB), which still fits in an int.
        int diskCacheSizeBytes = 1024 * 1024 * 500;
        builder.c(new com.bumptech.glide.load.o.b0.f_2(context, diskCacheSizeBytes));
        builder.d(new com.bumptech.glide.load.o.b0.g_2(customMemoryCacheSize));
        builder.b(new com.bumptech.glide.load.o.a0.k(customBitmapPoolSize));
    }
}
