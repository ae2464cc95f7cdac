/*
 * Turns an app bar's scroll offset into a progress fraction for a listener. On each dependent-view
 * change it looks up the views tagged "discount_num" and "appbarlayout" in the parent and caches
 * each one once it is found. The first time the app bar is found, it attaches an offset listener
 * that reports progress. Layout itself is left to the superclass.
 */
package com.jalrolia.gamepower.module.discount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class DiscountBehavior extends AppBarLayout.ScrollingViewBehavior {
    private ProgressListener progressListener;
    private FrameLayout discountNumView;
    private AppBarLayout appBarLayout;

    public DiscountBehavior() {
        super();
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Lookups run only while a field is still null, so a view missing on one call is searched
        // for again on the next.
        if(discountNumView == null){
            discountNumView = parent.findViewWithTag("discount_num");
        }
        if(appBarLayout == null){
            appBarLayout = parent.findViewWithTag("appbarlayout");
            // the offset listener is registered once, when the app bar is first found
            if(appBarLayout != null){
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    // Example: a total scroll range of 300 and an offset of -150 give 1 - 150/300
                    // = 0.5.
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                        // 1 when fully expanded, 0 when fully collapsed
                        float progress = 1 - Float.valueOf(Math.abs(i))/Float.valueOf(appBarLayout.getTotalScrollRange());
                        // The listener field is read at callback time, so a listener set after
                        // registration still gets updates; with none set, the value is dropped.
                        if(progressListener != null){
                            progressListener.onProgress(progress);
                        }
                    }
                });
            }
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    public void setOnProgressChangeListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute.
     */
    public DiscountBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
