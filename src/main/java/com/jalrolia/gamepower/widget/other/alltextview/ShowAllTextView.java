/*
 * Text view that cuts long text to a set number of lines and ends it with a clickable "...全文"
 * span. setMyText registers a one-shot global layout listener before it sets the text. Once layout
 * is done, the listener removes itself and runs ellipsizeToMaxLines, which reads the laid-out line
 * ends, trims the text, appends the span carrying spanClickListener and fixes the line count. Text
 * set through plain setText is not trimmed.
 */
package com.jalrolia.gamepower.widget.other.alltextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalrolia.gamepower.utils.TextMeasureUtils;

public class ShowAllTextView extends AppCompatTextView {

    /**
     * Defaults to 7 lines; zero or below turns trimming off and shows every line.
     */
    private int maxShowLines = 7;
    private ShowAllClickableSpan.OnSpanClickListener spanClickListener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxShowLines() {
        return maxShowLines;
    }

    /**
     * 添加 ...全文
     */
    private void ellipsizeToMaxLines() {
        // Example: with the default of 7 and 5 laid-out lines, the view is simply sized to 5
        // lines.
        if (maxShowLines <= 0 || maxShowLines >= getLineCount()) {
            setLines(getLineCount());
            return;
        }
        try {
            int indexStart = 0;
            String tipStr = "...全文";
            int tipWidth = TextMeasureUtils.measureTextWidth(getPaint(), tipStr);
            // If the tip would reach the right edge after the last kept line, one more character
            // is dropped: width 600, line right 560 and tip 50 give 610, which is at least 600.
            if (getLayout().getLineRight(maxShowLines-1)+tipWidth >= getLayout().getWidth()) {
                setText(getText().subSequence(indexStart,getLayout().getLineEnd(maxShowLines - 1) - 1));
            } else {
                setText(getText().subSequence(indexStart,getLayout().getLineEnd(maxShowLines - 1)));//缩减最大行数
            }
            // A trailing newline is stripped so the tip stays on the last kept line.
            if(getText().toString().endsWith("\n") && getText().length() >= 1){
                setText(getText().subSequence(indexStart,getText().length()-1));
            }
            SpannableString spannableStr = new SpannableString(tipStr);
            spannableStr.setSpan(new ShowAllClickableSpan(getContext(), spanClickListener), 0, spannableStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            append(spannableStr);
            setLines(maxShowLines);
        } catch (Exception e) {
            String message = "addEllipsisAndAllAtEnd: " + e.getMessage();
        }
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllClickableSpan.OnSpanClickListener listener) {
        this.spanClickListener = listener;
    }

    /**
     * 设置文本
     */
    public void setMyText(CharSequence text) {
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        super.setText(text);
    }

    /**
     * 设置文本
     */
    public void setMyText(int removeAllMessageId) {
        setMyText(getContext().getResources().getText(removeAllMessageId));
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removing itself first stops the text changes made below from triggering another trim
            // on the next layout.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ellipsizeToMaxLines();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
