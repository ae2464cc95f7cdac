/*
 * Lays out a RelativeLayout as a square whose side is the width offered by the parent, and clips
 * its drawing to a rounded rectangle chosen by roundMode. init always installs a translucent white
 * background, replacing any from XML, and sets the radius to ScreenUtils.dpToPx(4.0F). draw clips
 * to the path that updatePath caches by size, radius and mode, and drops any exception raised
 * while drawing.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalrolia.gamepower.utils.ScreenUtils;

public class RoundSquareLayout extends RelativeLayout {

    private Path path;
    private int cornerRadius;
    private int roundMode = 1;
    /**
     * Cache key for the path; including lastRoundMode lets setRoundMode change the mode without
     * resetting anything.
     */
    private int lastWidth, lastHeight, lastRadius, lastRoundMode;

    public RoundSquareLayout(Context context) {
        super(context);
        init();
    }

    public RoundSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void updatePath(){
        // The path is rebuilt only when width, height, radius or round mode changed since the last build.
        if (getWidth()==lastWidth&&getHeight()==lastHeight&&lastRadius==cornerRadius&&lastRoundMode==roundMode)return;
        lastRoundMode = roundMode;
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
        // Called after the super constructor, so it replaces any background set in XML.
        setBackgroundDrawable(new ColorDrawable(0x33ffffff));
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(ScreenUtils.dpToPx(4.0F));
    }

    @Override
    public void draw(Canvas canvas) {
        // Any Exception from the path, clip or children is caught and discarded.
        try {
            if (roundMode==0){
                super.draw(canvas);
                return;
            }
            // Saving first and restoring to count keeps the clip confined to this view's drawing.
            int count = canvas.save();
            updatePath();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(count);
        }catch (Exception exception){

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with minimum 0 takes the spec size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED; for example, an AT_MOST width of 360 gives children an EXACTLY 360x360 box,
        // while an UNSPECIFIED width makes the view 0x0.
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        getMeasuredHeight();
        // square: the measured width is used for both dimensions
        int spec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }


    /**
     * Pixels, stored without conversion or invalidate; it takes effect at the next draw.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
    }
}
