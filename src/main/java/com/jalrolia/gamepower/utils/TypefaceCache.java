/*
 * Loads two bundled fonts from the assets folder on first request and keeps each Typeface in a
 * map, so later calls reuse it. Key 1 holds the title face and key 2 the bold face.
 */
package com.jalrolia.gamepower.utils;

import android.graphics.Typeface;

import com.jalrolia.gamepower.base.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Package: com.jalrolia.gamepower.utils
 */
public class TypefaceCache {
    private static TypefaceCache instance;
    /**
     * Each instance has its own map, so an instance made with the public constructor keeps a cache
     * separate from the one getInstance returns.
     */
    private Map<Integer, Typeface> typefaceCache;

    public TypefaceCache() {
        typefaceCache = new HashMap<>();
    }

    public static TypefaceCache getInstance() {
        synchronized (TypefaceCache.class) {
            if (null == instance) {
                instance = new TypefaceCache();
            }
        }

        return instance;
    }

    public Typeface getBoldTypeface() {
        if (!typefaceCache.containsKey(2)) {
            // The map is filled only here, so each font file is read once per key for each
            // instance.
            Typeface typeface = Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "fonnts/OPPOSans-H.ttf");
            typefaceCache.put(2, typeface);
            return typeface;
        }
        return typefaceCache.get(2);
    }

    public Typeface getTitleTypeface() {
        if (!typefaceCache.containsKey(1)) {
            Typeface typeface = Typeface.createFromAsset(MyApplication.getInstance().getAssets(), "fonnts/title.ttf");

            typefaceCache.put(1, typeface);
            return typeface;
        }

        return typefaceCache.get(1);
    }
}
