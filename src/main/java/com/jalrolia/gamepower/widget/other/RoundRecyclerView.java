/*
 * Clips a RecyclerView's drawing, including its item children, to a rounded rectangle chosen by
 * roundMode. Every constructor runs init, which keeps an XML background or else installs a
 * translucent white one, creates the path and sets the radius to ScreenUtils.dpToPx(8.0F); no
 * attributes are read. draw clips to the path that updatePath caches by size and radius and
 * discards any exception raised while drawing.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.utils.ScreenUtils;

public class RoundRecyclerView extends RecyclerView {

    private Path path;
    private int cornerRadius;
    /**
     * 0 skips clipping, 1 rounds all corners, 2 to 5 round the left, top, right or bottom pair.
     */
    private int roundMode = 1;
    private int lastWidth, lastHeight, lastRadius;

    public RoundRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoundRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void updatePath(){
        // The path is rebuilt only when width, height, radius or round mode changed since the last build.
        if (getWidth()==lastWidth&&getHeight()==lastHeight&&lastRadius==cornerRadius)return;
        lastWidth = getWidth();
        lastHeight = getHeight();
        lastRadius = cornerRadius;
        path.reset();
        // Radii arrays here are x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so case 2's array rounds the first and last pairs.
        switch (roundMode){
            case 1: // all corners
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),cornerRadius,cornerRadius, Path.Direction.CW);
                break;
            case 2: // left corners
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),new float[]{cornerRadius,cornerRadius,
                        0,0,0,0,cornerRadius,cornerRadius,}, Path.Direction.CW);
                break;
            case 3: // top corners
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),new float[]{cornerRadius,cornerRadius,
                        cornerRadius,cornerRadius,0,0,0,0,}, Path.Direction.CW);
                break;
            case 4: // right corners
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),new float[]{0,0,
                        cornerRadius,cornerRadius,cornerRadius,cornerRadius,0,0,}, Path.Direction.CW);
                break;
            case 5: // bottom corners
                path.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),new float[]{0,0,
                        0,0,cornerRadius,cornerRadius,cornerRadius,cornerRadius,}, Path.Direction.CW);
                break;
        }
    }

    private void init() {
        // By now the super constructor has applied any XML background, so this only fills in when
        // none was given.
        Drawable drawable = getBackground();
        if (drawable==null){
            setBackgroundDrawable(new ColorDrawable(0x33ffffff));
        }else {
            setBackgroundDrawable(drawable);
        }
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(ScreenUtils.dpToPx(8.0F));
    }

    @Override
    public void draw(Canvas canvas) {
        // Any Exception from the path, clip or child drawing is caught and dropped.
        try {
            if (roundMode==0){
                super.draw(canvas);
                return;
            }
            // restoreToCount returns the canvas to its saved state so the clip does not reach
            // later drawing.
            int count = canvas.save();
            updatePath();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(count);
        }catch (Exception exception){

        }
    }

    /**
     * Stored in pixels with no conversion or invalidate; the cache check in updatePath picks up
     * the new value at the next draw.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        // Forces a path rebuild, since updatePath's cache check does not compare roundMode.
        lastWidth = -1;
    }
}
