/*
 * Replaces TextView's rendering and draws the text one character at a time. It moves to a new line
 * on '\n' or when the next glyph does not fit in the remaining width, and it stops once maxLines
 * lines are used. Characters above code 127 get extraSpacing added after them, except for five
 * listed full-width punctuation marks. Size, colour, line spacing and the line limit are read from
 * the TextView once, in the constructor; later changes go through the MY setters.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.json.JSONArray;

public class LineTextView extends AppCompatTextView {

    private Paint textPaint;
    private float textSize;
    private int textColor;
    private String text;

    private float viewWidth;
    private Paint measurePaint;
    private float lineSpacing = 1.1f;
    private float extraSpacing = 0;
    private int maxLines;
    private JSONArray colorIndex;

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        measurePaint = new Paint();

        // Starts from the XML line-spacing extra, in pixels; this replaces the 1.1 field default.
        lineSpacing = getLineSpacingExtra();
        textSize = super.getTextSize();
        textPaint.setTextSize(textSize);
        // The colour is captured once for the current drawable state and is not refreshed when the
        // state changes.
        textColor = super.getTextColors().getColorForState(getDrawableState(), 0);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        maxLines = getMaxLines();
    }

    public float getMYLineSpacing() {
        return lineSpacing;
    }

    public float getMYTextSize() {
        return textSize;
    }

    public float getSpacing() {
        return extraSpacing;
    }

    public JSONArray getColorIndex() {
        return colorIndex;
    }

    public void setMYLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setMYTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        measurePaint.setTextSize(textSize);
    }

    public void setSpacing(float spacing) {
        extraSpacing = spacing;
    }

    public void setColorIndex(JSONArray colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        float size;
        char ch;
        int count;
        float x = 0;
        int lineCount = 0;
        text = getText().toString();

        if (text == null) {
            return;
        }
        char[] arrchar = this.text.toCharArray();

        count = arrchar.length;
        for (int i = 0; i < count; ++i) {
            size = this.textPaint.measureText(arrchar, i, 1);
            ch = arrchar[i];
            if (ch == '\n') {
                x = 0;
                ++lineCount;
                continue;
            }

            // Wraps when the glyph would overflow. For example, a width of 100, x=95 and a glyph
            // width of 10 start a new line at x=0.
            if (viewWidth - x < size) {
                x = 0;
                ++lineCount;
            }

            // Checked after a wrap but not after '\n'; the character after the break is what stops
            // drawing.
            if (lineCount >= maxLines)
                return;

            canvas.drawText(arrchar, i, 1, x, (lineCount + 1) * textSize + lineCount * lineSpacing, textPaint);

            if (arrchar[i] > 127)  //中文
            {
                if (arrchar[i] == '、' || arrchar[i] == '，' || arrchar[i] == '。' || arrchar[i] == '：' || arrchar[i] == '！') {
                    x += size;
                } else {
                    x += size + extraSpacing;
                }
            } else {
                x += size;
            }
        }
    }
}
