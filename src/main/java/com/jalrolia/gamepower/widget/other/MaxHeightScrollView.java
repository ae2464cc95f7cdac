/*
 * Caps the height of a NestedScrollView at maxHeight, which is the smaller of an XML dimension and
 * maxHeightRatio times the screen height (0.6 by default). For example, with a screen of 2000 px
 * and a ratio of 0.6 the cap is 1200: an XML height of 1500 becomes 1200, 800 stays 800, and no
 * XML height gives 1200. Each constructor clamps after reading attributes so that the XML values
 * feed the clamp.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;

import com.jalrolia.gamepower.R;

public class MaxHeightScrollView extends NestedScrollView {

    private float maxHeightRatio = 0.6f;
    private float maxHeight = 0f;

    public MaxHeightScrollView(Context context) {
        super(context);
        clampMaxHeight();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        clampMaxHeight();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        clampMaxHeight();
    }

    private int screenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // If the WindowManager is null, the fresh DisplayMetrics keeps heightPixels at 0, which
        // makes the cap 0.
        return dm.heightPixels;
    }

    private void clampMaxHeight() {
        // A height of 0 or below means no XML height was given, so the ratio alone decides.
        if (maxHeight <= 0) {
            maxHeight = maxHeightRatio * screenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, (maxHeightRatio * screenHeight(getContext())));
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The recycle at the end must follow every use of the TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == 3) {
                maxHeightRatio = a.getFloat(attr, 0.6f);
            } else if (attr == 2) {
                // getDimension returns pixels, the same unit as the screen-height product it is
                // compared with.
                maxHeight = a.getDimension(attr, 0);
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // All three modes get the same cap. UNSPECIFIED becomes AT_MOST, so shorter content still
        // measures smaller.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            if (!(height <= maxHeight)) {
                height = (int) maxHeight;
            }
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = (int) maxHeight;
            mode = MeasureSpec.AT_MOST;
        }
        if (mode == MeasureSpec.AT_MOST) {
            if (!(height <= maxHeight)) {
                height = (int) maxHeight;
            }
        }
        // The clamped size is passed on with the possibly changed mode, so under EXACTLY a taller
        // request is measured at exactly maxHeight.
        int newDefinedHeight = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, newDefinedHeight);
    }

}
