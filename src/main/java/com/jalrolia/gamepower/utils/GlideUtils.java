package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.utils.transform.CircleTransform;

/**
 * Static Glide helpers. Every plain load goes through loadImageWithOptions, so the shared request
 * options are set in one place.
 */
public class GlideUtils {

    /**
     * 取消加载
     *
     * @param context   context
     * @param imageView imageView
     */
    public static void cancelLoad(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    /**
     * 圆形图片加载
     *
     * @param context context
     * @param url     图片url
     * @param view    view
     */
    public static void loadCircleImage(Context context, Object url, ImageView view) {
        // The transform is built with the application instance, not the caller's context.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleTransform(MyApplication.getInstance()))).into(view);
    }

    /**
     * 普通图片加载
     *
     * @param context   context
     * @param url       图片url
     * @param imageView view
     */
    public static void loadImage(Context context, Object url, ImageView imageView) {
        loadImageWithOptions(context, url, imageView, 0, 0, 0, null);
    }

    /**
     * 普通图片加载
     *
     * @param context         context
     * @param url             图片url
     * @param imageView       view
     * @param placeHolderRes  占位图id
     */
    public static void loadImageWithPlaceholder(Context context, Object url, ImageView imageView, int placeHolderRes) {
        loadImageWithOptions(context, url, imageView, 0, 0, placeHolderRes, null);
    }

    /**
     * 普通图片加载
     *
     * @param context           context
     * @param url               图片url
     * @param imageView         view
     * @param width             宽
     * @param height            高
     * @param placeHolderRes    占位图id
     * @param requestListener   加载数据时监听器
     */
    public static void loadImageWithOptions(Context context, Object url, ImageView imageView, int width, int height,
                         int placeHolderRes, RequestListener requestListener) {
        // A null context ends the call silently: nothing is loaded and imageView keeps what it
        // showed.
        if (context == null) {
            return;
        }
        // 内存缓存 占位图片
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .error(R.drawable.bg_label_gray);

        // 0 means no placeholder, so the option is left unset instead of passing resource id 0.
        if (placeHolderRes != 0) {
            requestOptions.placeholder(placeHolderRes);
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).apply(requestOptions);
        // Only the pair 0, 0 leaves the size to Glide. Any other pair is passed on as an explicit
        // size, including Integer.MIN_VALUE.
        if (!(width == 0 && height == 0)) {
            builder.override(width, height);
        }
        // The listener is optional; null skips the call.
        if (requestListener != null) {
            builder.listener(requestListener);
        }
        builder.into(imageView);
    }

    /**
     * 普通图片加载
     *
     * @param context            context
     * @param url                图片url
     * @param imageView          view
     * @param requestListener    加载数据时监听器
     * @param placeHolderRes     占位图id
     */
    public static void loadImageWithListener(Context context, Object url, ImageView imageView,
                         RequestListener requestListener, int placeHolderRes) {
        // Glide treats Integer.MIN_VALUE as its original-size marker. The value is not 0, so it
        // passes the size check in loadImageWithOptions.
        loadImageWithOptions(context, url, imageView, Integer.MIN_VALUE, Integer.MIN_VALUE, placeHolderRes, requestListener);
    }

    /**
     * 普通图片加载
     *
     * @param context            context
     * @param url                图片url
     * @param imageView          view
     * @param requestListener    加载数据时监听器
     * @param placeHolderRes     占位图id
     */
    public static void loadImageSized(Context context, Object url, ImageView imageView,
                         RequestListener requestListener, int placeHolderRes) {
        // Fixed 250 by 250 request.
        loadImageWithOptions(context, url, imageView, 250, 250, placeHolderRes, requestListener);
    }

    public static void load(Context context, Object url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadWithPlaceholder(Context context, Object url, ImageView imageView, int placeHolderRes) {
        loadImageWithPlaceholder(context, url, imageView, placeHolderRes);
    }

    /**
     * Cover image cropped to the view with 4dp rounded corners.
     */
    public static void loadRounded(Context context, Object url, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(4))))
                .into(imageView);
    }
}
