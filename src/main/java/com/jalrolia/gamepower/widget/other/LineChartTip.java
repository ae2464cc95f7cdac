/*
 * Draws a filled speech-bubble behind a child view (a white 10sp TextView by default) and moves
 * itself next to an anchor rectangle by setting its translation. setPosition stores which side the
 * pointer goes on and adds 15 px of padding on that side. The padding change alters the view's
 * size, and onSizeChanged then rebuilds the bubble path from the current anchorRect, position and
 * cornerRadius. onDraw fills that path. setupPosition stores the anchor and places the view above,
 * below, left or right of it, centred when the alignment is CENTER.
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
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.api.Dimens;

class LineChartTip {
public static class PointTipView extends FrameLayout {
    protected View contentView;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int cornerRadius = 30;
    /**
     * Fill colour of the bubble; bubblePaint copies it in initView and again in setBubbleColor.
     */
    private int bubbleColor = MyApplication.colorFromRes(R.color.red);
    /**
     * Anchor rectangle from setupPosition, in the same coordinates as the view's translation;
     * until it is set, createBubblePath returns an empty path.
     */
    private Rect anchorRect;
    private TooltipPosition position = TooltipPosition.TOP;
    private TooltipAlign align = TooltipAlign.CENTER;

    private Paint bubblePaint;
    /**
     * Rebuilt only in onSizeChanged, so it reflects the anchor, position and corner radius that
     * were set before the last size change.
     */
    private Path bubblePath;

    public PointTipView(@NonNull Context context) {
        this(context, null);
    }

    public PointTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Traces the outline clockwise from the top-left corner, with a quadratic curve at each corner
     * whose control point is the corner itself. One side is pulled in by 15 px to leave room for a
     * triangular pointer. For a 100x50 rect with position TOP and diameters of 30, the body ends
     * at y=35, the corners curve over 15 px, and the pointer runs from x=anchorX±15 at y=35 down
     * to its tip at (anchorX, 50).
     */
    private Path createBubblePath(RectF rectLabel, float topLeftDiameter, float topRightDiameter,
                                  float bottomRightDiameter, float bottomLeftDiameter) {
        Path path = new Path();

        if (anchorRect == null) {
            return path;
        }
        // Negative diameters are clamped to 0, which gives square corners.
        if (topLeftDiameter < 0) {
            topLeftDiameter = 0;
        }
        if (topRightDiameter < 0) {
            topRightDiameter = 0;
        }
        if (bottomLeftDiameter < 0) {
            bottomLeftDiameter = 0;
        }
        if (bottomRightDiameter < 0) {
            bottomRightDiameter = 0;
        }

        float labelLeft = rectLabel.left + (position == TooltipPosition.RIGHT ? 15 : 0);
        float labelTop = rectLabel.top + (position == TooltipPosition.BOTTOM ? 15 : 0);
        float labelRight = rectLabel.right - (position == TooltipPosition.LEFT ? 15 : 0);
        float labelBottom = rectLabel.bottom - (position == TooltipPosition.TOP ? 15 : 0);
        // Converts the anchor centre into view-local x by subtracting the view's left plus
        // translation. For example, an anchor centred at 200 with the view at x=150 puts the
        // pointer tip at 50.
        float anchorX = anchorRect.centerX() - getX();
        // Draw path
        path.moveTo(labelLeft + topLeftDiameter / 2, labelTop);                 // Top left
        if (position == TooltipPosition.BOTTOM) {
            path.lineTo(anchorX - 15, labelTop);                  // Top
            path.lineTo(anchorX, rectLabel.top);          // Anchor top
            path.lineTo(anchorX + 15, labelTop);   // Top
        }
        path.lineTo(labelRight - topRightDiameter / 2, labelTop);                  // Top right
        path.quadTo(labelRight, labelTop, labelRight, labelTop + topRightDiameter / 2);      // Corner
        if (position == TooltipPosition.LEFT) {
            // The side pointer is centred on labelBottom/2. The top edge is not shifted for LEFT
            // or RIGHT, and onSizeChanged passes a rect with top 0, so this is the vertical middle
            // of the bubble.
            path.lineTo(labelRight, labelBottom / 2 - 15);    // Right
            path.lineTo(rectLabel.right, labelBottom / 2);    // Anchor center
            path.lineTo(labelRight, labelBottom / 2 + 15);    // Right
        }
        path.lineTo(labelRight, labelBottom - bottomRightDiameter / 2);                // Bottom right
        path.quadTo(labelRight, labelBottom, labelRight - bottomRightDiameter / 2, labelBottom);   // Corner
        if (position == TooltipPosition.TOP) {
            path.lineTo(anchorX + 15, labelBottom);              // Bottom
            path.lineTo(anchorX, rectLabel.bottom);  // Anchor bottom
            path.lineTo(anchorX - 15, labelBottom);// Bottom
        }
        path.lineTo(labelLeft + bottomLeftDiameter / 2, labelBottom);                  // Bottom left
        path.quadTo(labelLeft, labelBottom, labelLeft, labelBottom - bottomLeftDiameter / 2);
        if (position == TooltipPosition.RIGHT) {
            path.lineTo(labelLeft, labelBottom / 2 + 15);    // Left
            path.lineTo(rectLabel.left, labelBottom / 2);    // Anchor center
            path.lineTo(labelLeft, labelBottom / 2 - 15);    // Left
        }
        path.lineTo(labelLeft, labelTop + topLeftDiameter / 2);                        // Top left
        path.quadTo(labelLeft, labelTop, labelLeft + topLeftDiameter / 2, labelTop);              // Corner
        path.close();

        return path;
    }

    public void initView(Context context) {
        // A ViewGroup skips onDraw by default, so without this call the bubble would never be
        // painted.
        setWillNotDraw(false);

        contentView = new TextView(context);
        ((TextView) contentView).setPadding(0, 0, 0, 0);
        ((TextView) contentView).setTextSize(10);
        ((TextView) contentView).setTextColor(Color.WHITE);
        addView(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(bubbleColor);
        bubblePaint.setStyle(Paint.Style.FILL);

        // Base padding only; it is applied to the view when setPosition adds the 15 px pointer
        // allowance.
        paddingBottom = paddingTop = Dimens.dp4;
        paddingLeft = paddingRight = Dimens.dp6;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        if (bubblePath != null) {
            c.drawPath(bubblePath, bubblePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path spans the whole view, padding included, so the pointer is drawn inside the
        // padded band that setPosition reserved.
        RectF rect = new RectF(0, 0, w, h);
        bubblePath = createBubblePath(rect, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    
    public void setAlign(TooltipAlign pointerAlign) {
        this.align = pointerAlign;
        postInvalidate();
    }
    

    public void setBubbleColor(int showColor) {
        // Updates the paint as well, because onDraw reads only bubblePaint.
        this.bubbleColor = showColor;
        bubblePaint.setColor(bubbleColor);
        postInvalidate();
    }

    
    public void setAutoAdjustSize(boolean autoAdjust) {
    }

    
    public void setAutoHide(boolean autoVisibility) {
    }

    
    public void setClickToHide(boolean mClickToHide) {
    }

    /**
     * Only stored; the new radius is used the next time onSizeChanged rebuilds the path.
     */
    public void setCorner(int corner) {
        this.cornerRadius = corner;
    }

    /**
     * Swaps the child. The text setters below then do nothing unless the new view is a TextView.
     */
    public void setCustomView(View view) {
        this.removeView(contentView);
        this.contentView = view;
        addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    
    public void setDuration(long mDuration) {
    }

    
    public void setListenerDisplay(TooltipDisplayListener listenerDisplay) {
    }

    
    public void setListenerHide(TooltipHideListener listenerHide) {
    }

    /**
     * The extra 15 px equals the pointer depth in createBubblePath, so the content stays clear of
     * the pointer. A change in padding can change the measured size and so trigger a path rebuild.
     */
    public void setPosition(TooltipPosition position) {
        this.position = position;
        switch (position) {
            case TOP:
                this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + 15);
                break;
            case BOTTOM:
                this.setPadding(paddingLeft, paddingTop + 15, paddingRight, paddingBottom);
                break;
            case LEFT:
                this.setPadding(paddingLeft, paddingTop, paddingRight + 15, paddingBottom);
                break;
            case RIGHT:
                this.setPadding(paddingLeft + 15, paddingTop, paddingRight, paddingBottom);
                break;
            default:
                break;
        }
        postInvalidate();
    }

    
    public void setTipAnimation(TooltipAnimation pointerAnimation) {
    }

    public void setText(String text) {
        if (contentView instanceof TextView) {
            ((TextView) contentView).setText(Html.fromHtml(text));
        }
        postInvalidate();
    }

    public void setTextColor(int color) {
        if (contentView instanceof TextView) {
            ((TextView) contentView).setTextColor(color);
        }
        postInvalidate();
    }

    public void setTextGravity(int gravity) {
        if (contentView instanceof TextView) {
            ((TextView) contentView).setGravity(gravity);
        }
        postInvalidate();
    }

    public void setTextTypeFace(Typeface typeFace) {
        if (contentView instanceof TextView) {
            ((TextView) contentView).setTypeface(typeFace);
        }
        postInvalidate();
    }

    /**
     * Reads getWidth and getHeight, so it gives correct placement only after the view has been
     * laid out; before layout both are 0 and the view's corner lands on the anchor edge.
     */
    public void setupPosition(Rect anchorRectAbsolute) {
        this.anchorRect = anchorRectAbsolute;

        if(this.position == TooltipPosition.LEFT || this.position == TooltipPosition.RIGHT) {

            int labelHeight = getHeight();
            int anchorHeight = anchorRectAbsolute.height();
            // For example, a label height of 60 and an anchor height of 20 give yOffset
            // 10 - 30 = -20, and a label of 20 beside an anchor of 60 gives 30 - 10 = 20. That
            // centres the label on the anchor.
            int yOffset = 0;
            switch (this.align) {
                case CENTER:
                    yOffset = (int) (anchorHeight / 2.0f - labelHeight / 2.0f);
                    break;
                default:
                    break;
            }

            if (this.position == TooltipPosition.LEFT) {
                setTranslationY(anchorRectAbsolute.top + yOffset);
                setTranslationX(anchorRectAbsolute.left - getWidth());
            } else {
                setTranslationY(anchorRectAbsolute.top + yOffset);
                setTranslationX(anchorRectAbsolute.right);
            }
        } else {
            int labelWidth = getWidth();
            int anchorWidth = anchorRectAbsolute.width();

            int xOffset = 0;
            if (this.align == TooltipAlign.CENTER) {
                // For example, an anchor at left 100 with width 40 and a label of width 80 give
                // xOffset 20 - 40 = -20. The translation x is then 80, which centres the label on
                // x=120.
                xOffset = (int) (anchorWidth / 2.0f - labelWidth * 1.0f / 2.0f);
            }

            if (this.position == TooltipPosition.BOTTOM) {
                setTranslationY(anchorRectAbsolute.bottom);
                setTranslationX(anchorRectAbsolute.left + xOffset);
            } else {
                // Moves the view up by its own height so that its bottom edge, where the pointer
                // tip is, touches the anchor top.
                setTranslationY(anchorRectAbsolute.top - getHeight());
                setTranslationX(anchorRectAbsolute.left + xOffset);
            }
        }
    }
}
}
