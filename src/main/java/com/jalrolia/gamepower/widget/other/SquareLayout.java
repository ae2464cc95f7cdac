/*
 * A RelativeLayout measured as a square sized by its width; children are laid out inside that
 * square.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set a square layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // Read back after setMeasuredDimension: the spec size under EXACTLY or AT_MOST, and 0
        // under UNSPECIFIED.
        int childWidthSize = getMeasuredWidth();
        // Child can be measured with make MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY).
        // Child height is same as the width.
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // RelativeLayout measures its children within the square spec, so a 300 px width yields a
        // 300×300 layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
