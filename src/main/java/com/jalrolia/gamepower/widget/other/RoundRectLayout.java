/*
 * Clips a RelativeLayout's drawing to a rounded rectangle, with corners picked by roundMode. init
 * sets the default radius through setCornerRadius, lets the XML attribute override it, keeps any
 * XML background or else adds a translucent white one, and then creates the path. draw clips to
 * the path that updatePath caches per width, height and radius, and swallows any exception thrown
 * while drawing.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class RoundRectLayout extends RelativeLayout {

    private Path path;
    private int cornerRadius;
    private int roundMode = 1;
    private int lastWidth, lastHeight, lastRadius;

    public RoundRectLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void updatePath(){
        // roundMode is absent from this check; setRoundMode resets lastWidth to -1 so the
        // comparison fails after a mode change.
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

    private void init(Context context, AttributeSet attrs) {
        // Stores ScreenUtils.dpToPx(4) as the fallback passed to getDimension below.
        setCornerRadius(4);
        if (attrs!=null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout);
            // getDimension already returns pixels, so this bypasses setCornerRadius's conversion;
            // the result is truncated to an int.
            cornerRadius = (int) array.getDimension(0,cornerRadius);
            array.recycle();
        }
        // The super constructor has already applied any XML background, so it is kept when
        // present.
        Drawable drawable = getBackground();
        if (drawable==null){
            setBackgroundDrawable(new ColorDrawable(0x33ffffff));
        }else {
            setBackgroundDrawable(drawable);
        }
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    public void draw(Canvas canvas) {
        // Any Exception from updating the path, clipping or drawing children is caught and dropped
        // here.
        try {
            if (roundMode==0){
                super.draw(canvas);
                return;
            }
            // Save and restoreToCount scope the rounded clip to this view's own drawing.
            int count = canvas.save();
            updatePath();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(count);
        }catch (Exception exception){

        }
    }


    /**
     * Unlike the other layouts here, the argument goes through ScreenUtils.dpToPx before it is
     * stored; there is no invalidate, so the change shows at the next draw.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = ScreenUtils.dpToPx(cornerRadius);
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        lastWidth = -1;
    }
}
