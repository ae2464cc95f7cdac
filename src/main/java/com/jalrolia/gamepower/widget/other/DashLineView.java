/*
 * Draws a one dp horizontal dashed line across the view's full width at its vertical centre, with
 * 5 dp dashes and 3 dp gaps, in the dash_line color.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;

public class DashLineView extends View {
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path linePath;

    /**
     * Only the XML inflation constructor exists, so the view is built from layouts.
     */
    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(getResources().getColor(R.color.dash_line));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Dimens.dp1);
        linePaint.setPathEffect(new DashPathEffect(new float[]{Dimens.dp5, Dimens.dp3}, 0));

        linePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY =getHeight()/2;
        // The same Path is reused and reset on each draw, so the line always follows the current
        // size.
        linePath.reset();
        linePath.moveTo(0, centerY);
        linePath.lineTo(getWidth(), centerY);
        canvas.drawPath(linePath, linePaint);
    }
}
