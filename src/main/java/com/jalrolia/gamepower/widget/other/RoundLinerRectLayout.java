/*
 * Clips a LinearLayout's drawing to a rounded rectangle whose corners are chosen by roundMode. The
 * two-argument constructor reads the radius from the RoundRectLayout styleable before init, and
 * init substitutes ScreenUtils.dpToPx(4.0F) when that leaves 0. draw asks updatePath for the
 * cached path, which is rebuilt only after the size or radius changes or setRoundMode invalidates
 * it.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class RoundLinerRectLayout extends LinearLayout {

    private Path path;
    private int cornerRadius;
    /**
     * 1 rounds all corners, 2 to 5 round the left, top, right or bottom pair, and 0 disables
     * clipping; any other value leaves the path empty, so the clip hides everything.
     */
    private int roundMode = 1;
    private int lastWidth, lastHeight, lastRadius;



    public RoundLinerRectLayout(Context context) {
        super(context);
        init();
    }

    public RoundLinerRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout);
        // The fallback 4 is in pixels; a dimension that truncates to 0 falls through to init's
        // default.
        cornerRadius = (int) array.getDimension(0, 4);
        array.recycle();
        init();
    }

    private void updatePath(){
        // The path is rebuilt only when size, radius or round mode changed since the last build;
        // otherwise the cached one is reused.
        if (getWidth()==lastWidth&&getHeight()==lastHeight&&lastRadius==cornerRadius)return;
        lastWidth = getWidth();
        lastHeight = getHeight();
        lastRadius = cornerRadius;
        path.reset();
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
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // Runs after the attribute read, so a radius of 0 from XML or from the one-argument
        // constructor gets the default.
        if (cornerRadius==0)setCornerRadius(ScreenUtils.dpToPx(4.0F));
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode==0){
            super.draw(canvas);
            return;
        }
        int count = canvas.save();
        updatePath();
        // restoreToCount(count) afterwards removes this clip so it does not affect drawing outside
        // this view.
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }


    /**
     * Takes pixels as given and does not invalidate, so the new radius shows at the next draw.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        // roundMode is not part of updatePath's cache key, so -1 makes the next width comparison
        // fail and the path be rebuilt.
        lastWidth = -1;
    }
}
