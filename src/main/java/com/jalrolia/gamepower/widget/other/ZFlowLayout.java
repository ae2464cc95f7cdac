/*
 * Lays children out left to right and starts a new row whenever the next child, with its
 * horizontal margins, would pass the available width. onMeasure measures each child and sizes the
 * group to the widest row and the sum of row heights, unless the spec is EXACTLY. onLayout
 * regroups the children into rows and rowHeights, which are rebuilt on every pass, and positions
 * them. Children must carry MarginLayoutParams, which XML inflation gets from
 * generateLayoutParams.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ZFlowLayout extends ViewGroup {

    /**
     * Scratch state used only by onLayout and cleared at its start.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    public ZFlowLayout(Context context) {
        this(context, null);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        rows.clear();
        rowHeights.clear();
        int parentWidth = getWidth();
        List<View> row = new ArrayList<>();
        int j = getChildCount();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int k = 0; k < j; k++) {
            View view = getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int cWidth = view.getMeasuredWidth();
            int cHeight = view.getMeasuredHeight();
            //判断是否需要换行
            if (cWidth + rowWidth + lp.leftMargin + lp.rightMargin > parentWidth) {
                rowHeights.add(rowHeight);
                rows.add(row);
                rowWidth = 0;
                rowHeight = lp.topMargin + cHeight + lp.bottomMargin;
                row = new ArrayList<>();

            }
            rowWidth += cWidth + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, cHeight + lp.topMargin + lp.bottomMargin);
            row.add(view);
        }

        // The last row is never closed inside the loop, so it is added here.
        rowHeights.add(rowHeight);
        rows.add(row);
        int left = 0;
        int top = 0;
        int countRows = rows.size();
        for (int h = 0; h < countRows; h++) {
            row = rows.get(h);
            rowHeight = rowHeights.get(h);
            int rCount = row.size();
            left = 0;
            for (int k = 0; k < rCount; k++) {
                View view = row.get(k);
                // GONE children are skipped here, but their measured widths were still counted
                // toward wrapping above.
                if (view.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + view.getMeasuredWidth();
                int bc = tc + view.getMeasuredHeight();
                view.layout(lc, tc, rc, bc);
                // Advances past the child and both its margins. The next row starts lower by this
                // row's tallest child plus margins.
                left += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += rowHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int width = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int mWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int mHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example with width 300 and children 120, 120 and 120 wide and 40, 50 and 30 tall:
            // the third child wraps, giving width 240 and height 50 + 30 = 80.
            if (rowWidth + mWidth > parentWidth) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = mWidth;
                rowHeight = mHeight;
            } else {
                rowWidth += mWidth;
                rowHeight = Math.max(rowHeight, mHeight);
            }
            // The last row is added when the last child is seen. With no children, both sizes stay
            // 0.
            if (i == childCount - 1) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
            }
        }
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? parentWidth : width,
                (heightMode == MeasureSpec.EXACTLY) ? parentHeight : height);
    }
}
