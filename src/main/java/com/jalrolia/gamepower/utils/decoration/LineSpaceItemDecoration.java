/*
 * getItemOffsets reserves one pixel row under every item but the last adapter item. onDraw fills
 * that row for each visible child with the same last-item test, so the gaps and the lines always
 * match.
 */
package com.jalrolia.gamepower.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.utils.ScreenUtils;

/**
 * A 1px divider in the given colour under each row but the last, inset by marginDp on both
 * sides.
 */
public class LineSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted from dp to pixels once here and applied on both sides of every line.
     */
    private final int margin;
    private final Paint paint = new Paint();

    public LineSpaceItemDecoration(Context context, int marginDp, int color) {
        this.margin = ScreenUtils.dpToPx(marginDp);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = 1;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's inner width, minus the margin at each end.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adapter position is used, not the child index, so only the real last item skips its
            // line.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // The rectangle covers exactly the pixel row that getItemOffsets reserved under the
            // child's bottom edge.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
