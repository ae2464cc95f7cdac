/*
 * Clips a RelativeLayout to a rounded rectangle and, when a ratio attribute is set, forces its
 * height to the measured width divided by that ratio. init reads the ratio and corner radius from
 * XML and sets a translucent white background. onMeasure derives the box. draw clips to the
 * rounded path that updatePath rebuilds from the current size only when width, height or radius
 * differ from the cached values. No setter changes roundMode, so every draw clips all four
 * corners.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalrolia.gamepower.R;

public class RatioRelativeLayout extends RelativeLayout {

    private Path path;
    /**
     * Width-to-height ratio; 0, the default when the attribute is absent or empty, leaves the
     * parent's height spec untouched.
     */
    private float ratio;
    private int cornerRadius;
    private int roundMode = 1;
    /**
     * Cache key for path; updatePath compares the live width, height and radius with these and
     * returns early on a match.
     */
    private int lastWidth, lastHeight, lastRadius;

    public RatioRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void updatePath(){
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
                // Radii arrays follow Path.addRoundRect order: x,y pairs for top-left, top-right,
                // bottom-right, bottom-left, so this one rounds the first and last pairs.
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
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        setBackgroundDrawable(new ColorDrawable(0x33ffffff));
        if (attrs!=null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
            String value = array.getString(0);
            if (!TextUtils.isEmpty(value)){
                ratio = Float.parseFloat(value);
            }
            // getDimension converts the XML value to pixels and the cast truncates it; the
            // fallback 4 is already in pixels.
            cornerRadius = (int) array.getDimension(1,4f);
            array.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode==0){
            super.draw(canvas);
            return;
        }
        // Saving before the clip and restoring to that count keeps the rounded clip from reaching
        // whatever the parent draws next.
        int count = canvas.save();
        updatePath();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a 0 minimum takes each spec's size, or 0 for UNSPECIFIED; for
        // example, width 300 and ratio 1.5 give height (int)(300 / 1.5) = 200.
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        int height = (int) (width / this.ratio);
        // Both specs are forced to EXACTLY (the height only when a ratio is set), so children are
        // laid out in the derived box whatever the parent asked for.
        width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        height = this.ratio == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
        drawableStateChanged();
    }
}
