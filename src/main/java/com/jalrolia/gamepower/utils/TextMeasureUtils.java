/*
 * Measures a string's width in pixels by adding up the per-character widths reported by the Paint.
 */
package com.jalrolia.gamepower.utils;

import android.graphics.Paint;

public class TextMeasureUtils {

    /**
     * 测量文本宽度
     *
     * @param paint 画笔
     * @param text  文本内容
     *
     * @return  文本宽度
     */
    public static int measureTextWidth(Paint paint, String text) {
        int len = text.length();
        float[] widths = new float[len];
        paint.getTextWidths(text, widths);
        int textWidth = 0;
        for (int i = 0; i < len; i++) {
            // The compound addition truncates to int after each character: widths 10.6 and 10.6
            // give 10 and then 20, not 21.
            textWidth += widths[i];
        }
        return textWidth;
    }
}
