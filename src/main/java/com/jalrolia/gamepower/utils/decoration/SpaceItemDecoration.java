package com.jalrolia.gamepower.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between items: "left_decoration" puts it left of every item but the first (horizontal
 * lists), "bottom_decoration" under every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final String side;
    private final int space;

    public SpaceItemDecoration(String side, int space) {
        this.side = side;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if ("left_decoration".equals(side)) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = space;
            }
        } else if ("bottom_decoration".equals(side)) {
            outRect.bottom = space;
        }
    }
}
