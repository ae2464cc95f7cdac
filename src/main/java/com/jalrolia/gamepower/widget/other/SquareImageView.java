/*
 * An ImageView whose height is forced to equal its measured width, so the image area is always
 * square.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形ImageView
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * getDefaultSize(0, spec) yields the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED,
     * so an unbounded width gives a 0×0 view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set a square layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Child can be measured with make MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY).
        // Child height is same as the width.
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Both specs are now EXACTLY the width, so the image measures square: a width of 300 px
        // gives 300×300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
