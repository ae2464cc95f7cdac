package com.jalrolia.gamepower.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.utils.ScreenUtils;

/**
 * Spacing for a 3-column grid: each item gets space below it, and the first two columns get
 * space on their right, so the columns are evenly apart. Without an argument the space is 8dp.
 */
public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridSpacItemDecoration() {
        this(ScreenUtils.dpToPx(8));
    }

    public GridSpacItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        if (position % 3 != 2) {
            outRect.right = space;
        }
    }
}
