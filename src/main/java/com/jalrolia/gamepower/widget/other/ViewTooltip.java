/*
 * Draws a tooltip bubble. TooltipView is a FrameLayout that holds one child view, by default a
 * white 10sp TextView, on top of a filled rounded shape with a triangular pointer. setPosition
 * picks the side of the anchor the bubble sits on, which puts the pointer on the opposite edge,
 * and pads that edge. setupPosition stores the anchor rectangle and moves the view beside it using
 * translations. onSizeChanged builds cachedPath from the size, corner, side and anchor, and onDraw
 * only fills that path, so a new anchor or corner reaches the outline at the next size change.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;

class ViewTooltip {
public static class TooltipView extends FrameLayout {

    /**
     * Anchor bounds set by setupPosition. While this is null, buildBubblePath returns an empty
     * path and nothing is filled.
     */
    private Rect anchorRect;
    protected View customView;
    private Paint paint;
    private Path cachedPath;
    private int color = MyApplication.colorFromRes(R.color.red);
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private EdgeSide position = EdgeSide.BOTTOM;
    private HorizontalAlign align = HorizontalAlign.CENTER;

    /**
     * Width of the pointer's base. POINTER_SIZE / 2 uses integer division, giving 15 on each side
     * of the tip.
     */
    private static final int POINTER_SIZE = 30;
    /**
     * Depth of the pointer. The body is inset this far on the pointer edge, and setPosition adds
     * the same amount to that edge's padding.
     */
    private static final int POINTER_CURVE_SIZE = 15;
    /**
     * Control distance for each rounded corner. Each curve starts corner / 2 from the corner
     * point, so 30 gives about 15px of rounding.
     */
    private int corner = 30;

    public TooltipView(Context context) {
        super(context);
        setWillNotDraw(false);

        TextView txt = new TextView(context);
        txt.setTextSize(10);
        txt.setTextColor(Color.WHITE);

        addView(customView = txt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customView.setPadding(0, 0, 0, 0);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // These base paddings are only stored here. They reach the layout only when setPosition
        // calls setPadding.
        paddingLeft = paddingRight = Dimens.dp6;
        paddingTop = paddingBottom = Dimens.dp4;
    }

    /**
     * Traces the outline clockwise from the top-left corner. Each corner is a quadratic curve that
     * uses the corner point as its control point, and the pointer is spliced into the edge that
     * faces the anchor. The pointer tip touches the rect's own edge while the body stays inset.
     * Negative corner values are clamped to 0.
     */
    private Path buildBubblePath(
            RectF rectF, float topLeftCorner,
            float topRightCorner, float bottomRightCorner, float bottomLeftCorner) {

        Path path = new Path();

        if (anchorRect == null)
            return path;

        if (topLeftCorner < 0)
            topLeftCorner = 0;
        if (topRightCorner < 0)
            topRightCorner = 0;
        if (bottomLeftCorner < 0)
            bottomLeftCorner = 0;
        if (bottomRightCorner < 0)
            bottomRightCorner = 0;

        // Only the edge facing the anchor is inset. For example, BOTTOM on a 200x60 rect gives a
        // body from y 15 to 60, with the tip at y 0.
        float leftOffset = position == EdgeSide.RIGHT ? POINTER_CURVE_SIZE : 0;
        float topOffset = position == EdgeSide.BOTTOM ? POINTER_CURVE_SIZE : 0;
        float rightOffset = position == EdgeSide.LEFT ? POINTER_CURVE_SIZE : 0;
        float bottomOffset = position == EdgeSide.TOP ? POINTER_CURVE_SIZE : 0;

        float left = rectF.left + leftOffset;
        float top = rectF.top + topOffset;
        float right = rectF.right - rightOffset;
        float bottom = rectF.bottom - bottomOffset;

        // Converts the anchor's center to local x. With the anchor centered at 200 and getX() at
        // 150, the tip lands at x 50.
        float centerX = anchorRect.centerX() - getX();

        path.moveTo(left + topLeftCorner / 2, top);

        if (position == EdgeSide.BOTTOM) {
            path.lineTo(centerX - POINTER_SIZE / 2, top);
            path.lineTo(centerX, rectF.top);
            path.lineTo(centerX + POINTER_SIZE / 2, top);
        }

        path.lineTo(right - topRightCorner / 2, top);
        path.quadTo(right, top, right, top + topRightCorner / 2);

        if (position == EdgeSide.LEFT) {
            // The tip sits at the middle of the body, not of the anchor. top is 0 here because
            // only BOTTOM insets the top edge.
            float centerY = bottom / 2;
            path.lineTo(right, centerY - POINTER_SIZE / 2);
            path.lineTo(rectF.right, centerY);
            path.lineTo(right, centerY + POINTER_SIZE / 2);
        }

        path.lineTo(right, bottom - bottomRightCorner / 2);
        path.quadTo(right, bottom, right - bottomRightCorner / 2, bottom);

        if (position == EdgeSide.TOP) {
            path.lineTo(centerX + POINTER_SIZE / 2, bottom);
            path.lineTo(centerX, rectF.bottom);
            path.lineTo(centerX - POINTER_SIZE / 2, bottom);
        }

        path.lineTo(left + bottomLeftCorner / 2, bottom);
        path.quadTo(left, bottom, left, bottom - bottomLeftCorner / 2);

        if (position == EdgeSide.RIGHT) {
            float centerY = bottom / 2;
            path.lineTo(left, centerY + POINTER_SIZE / 2);
            path.lineTo(rectF.left, centerY);
            path.lineTo(left, centerY - POINTER_SIZE / 2);
        }

        path.lineTo(left, top + topLeftCorner / 2);
        path.quadTo(left, top, left + topLeftCorner / 2, top);
        path.close();

        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (cachedPath != null)
            canvas.drawPath(cachedPath, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF(0, 0, w, h);
        // The path depends on the size, so it is rebuilt here with one corner value for all four
        // corners. This is the only place cachedPath is assigned.
        cachedPath = buildBubblePath(rectF, corner, corner, corner, corner);
    }

    public void setAlign(HorizontalAlign align) {
        this.align = align;
        postInvalidate();
    }

    public void setColor(int color) {
        paint.setColor(this.color = color);
        postInvalidate();
    }

    /**
     * Only stores the value. Nothing here rebuilds the path or invalidates, so the outline picks
     * it up at the next onSizeChanged.
     */
    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void setCustomView(View view) {
        removeView(customView);
        addView(customView = view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each case adds POINTER_CURVE_SIZE to the padding of the edge that carries the pointer, so
     * the child stays inside the inset body. For example, TOP puts the pointer at the bottom and
     * sets bottom padding to dp4 + 15.
     */
    public void setPosition(EdgeSide position) {
        this.position = position;

        switch (position) {
            case LEFT:
                setPadding(paddingLeft, paddingTop, paddingRight + POINTER_CURVE_SIZE, paddingBottom);
                break;
            case RIGHT:
                setPadding(paddingLeft + POINTER_CURVE_SIZE, paddingTop, paddingRight, paddingBottom);
                break;
            case TOP:
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + POINTER_CURVE_SIZE);
                break;
            case BOTTOM:
                setPadding(paddingLeft, paddingTop + POINTER_CURVE_SIZE, paddingRight, paddingBottom);
                break;
        }

        postInvalidate();
    }

    /**
     * The text is parsed with Html.fromHtml, so any tags in it become styling.
     */
    public void setText(String text) {
        if (customView instanceof TextView) {
            ((TextView) customView).setText(Html.fromHtml(text));
        }

        postInvalidate();
    }

    public void setTextColor(int color) {
        if (customView instanceof TextView) {
            ((TextView) customView).setTextColor(color);
        }

        postInvalidate();
    }

    public void setTextGravity(int gravity) {
        if (customView instanceof TextView) {
            ((TextView) customView).setGravity(gravity);
        }

        postInvalidate();
    }

    public void setTextTypeFace(Typeface typeFace) {
        if (customView instanceof TextView) {
            ((TextView) customView).setTypeface(typeFace);
        }

        postInvalidate();
    }

    /**
     * Reads getWidth and getHeight, so call it after layout. The anchor coordinates become
     * translations directly, which lines up when the view's layout position is the parent's
     * origin.
     */
    public void setupPosition(Rect anchorRect) {
        this.anchorRect = anchorRect;
        if (position == EdgeSide.LEFT || position == EdgeSide.RIGHT) {
            int selfHeight = getHeight();
            int height = anchorRect.height();
            int yDiff;

            yDiff = 0;
            switch (align) {
                case CENTER:
                    // Centers the bubble on the anchor vertically. An anchor height of 100 and an
                    // own height of 40 give yDiff 30; the cast truncates toward zero.
                    yDiff = (int) (height / 2.0f - selfHeight / 2.0f);
                    break;
            }

            if (position == EdgeSide.LEFT) {
                setTranslationY(anchorRect.top + yDiff);
                setTranslationX(anchorRect.left - getWidth());
            } else {
                setTranslationY(anchorRect.top + yDiff);
                setTranslationX(anchorRect.right);
            }
        } else {
            int selfWidth = getWidth();
            int width = anchorRect.width();
            int xDiff = 0;

            if (align == HorizontalAlign.CENTER) {
                // Same centering horizontally. An anchor width of 80 and an own width of 120 give
                // xDiff -20, so the bubble overhangs each side by 20.
                xDiff = (int) (width / 2.0f - selfWidth * 1.0f / 2);
            }

            if (position == EdgeSide.BOTTOM) {
                setTranslationY(anchorRect.bottom);
                setTranslationX(anchorRect.left + xDiff);
            } else {
                setTranslationY(anchorRect.top - getHeight());
                setTranslationX(anchorRect.left + xDiff);
            }
        }
    }

    public void setTooltipAnimation(ActionMarker animation) {

    }

    public void setAutoHide(boolean autoHide) {

    }

    public void setClickToHide(boolean clickToHide) {

    }

    public void setDuration(long duration) {

    }

    public void setListenerDisplay(ItemMarker displayListener) {

    }

    public void setListenerHide(ViewMarker hideListener) {

    }
}
}
