/*
 * Supplies the picture-selector library's image engine by loading media with Glide into the views
 * that library hands over. One shared instance is created lazily by getInstance and passed to the
 * selector. Folder and grid thumbnails are decoded at fixed pixel sizes and center-cropped. The
 * full-size loader chooses, for each bitmap, between the plain ImageView and the zoomable
 * long-image view, and reports the start and end of loading to an optional callback.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoader implements ImageEngine {

    private ImageLoader() {

    }

    private static ImageLoader instance;

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * check inside the lock keeps two racing threads from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // Requested as a bitmap so setResource below receives a Bitmap it can wrap in a
        // RoundedBitmapDrawable; thumbnail(0.5f) first shows a copy at half the 180x180 size while
        // the full request finishes.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .thumbnail(0.5f)
                .apply(new RequestOptions()).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // The radius is in pixels, not dp, so the corners look smaller on denser screens.
                drawable.setCornerRadius(8f);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Shows each image in exactly one of two views, imageView or longImageView, and hides the
     * other. When callback is given, it gets onShowLoading() from onLoadStarted and onHideLoading()
     * from onLoadFailed or setResource.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView, final SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // A custom ImageViewTarget lets this code, rather than Glide, decide which of the two
        // views receives the bitmap; the super calls keep Glide's default handling of error and
        // placeholder drawables on imageView.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // onHideLoading() runs before the null check, so the callback hears the load ended
                        // even when no bitmap arrived.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // 长图交给可缩放的长图控件显示，其余直接显示在ImageView中
                            boolean isLongLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(isLongLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(!isLongLongImage ? View.VISIBLE : View.GONE);
                            if (isLongLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The bitmap is handed over already decoded, and every load starts
                                // the long view from the same fixed state instead of keeping the
                                // previous zoom and position.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells get a 200x200 center-cropped request, so the decoded image is exactly that
        // size whatever the source dimensions.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // A null callback is allowed because the five-argument loadImage checks callback for null
        // before each use.
        loadImage(context, url, imageView, longImageView, null);
    }
}
