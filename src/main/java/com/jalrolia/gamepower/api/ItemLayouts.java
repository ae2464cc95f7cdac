/*
 * Maps integer keys to layout resource ids; keys 0 and 259 share one layout, and get on any other
 * key returns null.
 */
package com.jalrolia.gamepower.api;

import com.jalrolia.gamepower.R;

import java.util.HashMap;
import java.util.Map;

public class ItemLayouts {
    public static final Map<Integer, Integer> itemLayouts = new HashMap<Integer, Integer>() {{
        put(0, R.layout.item_home_imgs);
        put(258, R.layout.item_home_bigimg);
        put(259, R.layout.item_home_imgs);
        put(1, R.layout.item_home_worth);
        put(257, R.layout.item_home_video);
    }};
}
