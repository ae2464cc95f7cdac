/*
 * Replaces TextView drawing with a per-character renderer. onDraw never calls super; it draws each
 * character with textPaint at a running x and wraps when the view width runs out. Inside a run of
 * Latin letters it ends the line with a hyphen instead. It stops at maxLines and widens the
 * advance by spacing after most non-ASCII characters. The setters only store values and do not
 * invalidate, so changes show at the next draw.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class XRTextView extends AppCompatTextView {

    private float viewWidth;
    private Paint textPaint = new Paint();
    private Paint extraPaint = new Paint();
    private float textSize;
    private int textColor;
    private float spacing = 0;
    private float lineSpacing = 1.2f;
    private int maxLines;
    private String lastText;

    private JSONArray colorIndex;

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public float getMYLineSpacing() {
        return this.lineSpacing;
    }

    public void setMYLineSpacing(float lineSpacing) {

        this.lineSpacing = lineSpacing;
    }

    public float getMYTextSize() {
        return this.textSize;
    }

    public void setMYTextSize(float textSize) {

        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        extraPaint.setTextSize(textSize);
    }

    /**
     * Copies the size and the current-state color from the TextView attributes into textPaint.
     * maxLines is read only once here, so a later setMaxLines does not reach onDraw.
     */
    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = super.getTextSize();
        textPaint.setTextSize(textSize);
        textColor = super.getTextColors().getColorForState(getDrawableState(), 0);
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        maxLines = getMaxLines();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getWidth();

        // Width of a hyphen. When the space left is no wider than this, a word is broken at this
        // point.
        float oneline = textPaint.measureText("-");//可能为一的长度
        float count = 0; //每行目前已到的长度
        float y = 0;

        // Index where the current Latin-letter run began, or 0 outside a run. A run that starts at
        // index 0 also leaves it at 0.
        int findex = 0;

        int rows = 0;

        String s = getText().toString();
        lastText = s;
        if (s == null) {
            return;
        }
        char[] text = s.toCharArray();
        int stringLength = text.length;

        for (int i = 0; i < stringLength; i++) {
            float textLength = textPaint.measureText(text, i, 1);

            //换行操作
            if (text[i] == '\n') {
                count = 0;
                rows++;
                continue;
            }
            //兼容英文换行处理逻辑
            if (containsLetters(String.valueOf(text[i])) && findex == 0) {
                findex = i;
            } else if (!containsLetters(String.valueOf(text[i]))) {
                findex = 0;
            }

            float iWidth = viewWidth - count;
            // True for a letter inside a run, past the run's first character, that is followed by
            // another letter. This is the only case where a hyphen break can happen.
            boolean thisOne = findex > 0 && i + 1 < text.length && i != findex && containsLetters(String.valueOf(text[i + 1]));
            if (findex > 0 && thisOne && i != findex) {
                float endWordLength = textPaint.measureText(String.valueOf(text[i + 1]));
                if (iWidth <= oneline || iWidth <= endWordLength + textLength) {
                    rows++;
                    // After rows++, the previous line's baseline is textSize for the first line and
                    // rows * textSize * lineSpacing otherwise, so the hyphen ends that line.
                    canvas.drawText("-", count, rows == 1 ? textSize : rows * textSize * lineSpacing, textPaint);
                    count = 0;
                }
            } else {
                // Plain wrap: a character wider than the remaining space moves to the next row at
                // x 0.
                if (iWidth < textLength) {
                    count = 0;
                    rows++;
                }
            }
            //控制最大行数
            if (rows >= maxLines) {
                break;
            }

            // Row 0 sits at textSize, and row r sits at (r + 1) * textSize * lineSpacing. With 30
            // and 1.2, the rows land at 30, 72 and 108.
            y = (rows == 0 ? (rows + 1) * textSize : (rows + 1) * textSize * lineSpacing);
            canvas.drawText(text, i, 1, count, y, textPaint);

            // extra spacing after non-ASCII characters, except CJK punctuation
            if (text[i] > 127 && text[i] != '、'
                    && text[i] != '，'
                    && text[i] != '。'
                    && text[i] != '：'
                    && text[i] != '！') {
                textLength = textLength + spacing;
            }

            count += textLength;

        }

    }

    /**
     * Compiles the pattern on every call. For the single-character strings passed in, it is true
     * only for ASCII letters.
     */
    public static boolean containsLetters(String input) {
        Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }


    public JSONArray getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(JSONArray colorIndex) {
        this.colorIndex = colorIndex;
    }

}
