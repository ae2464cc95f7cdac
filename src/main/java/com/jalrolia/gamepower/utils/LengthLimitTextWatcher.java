/*
 * Only afterTextChanged acts: when the text is too long it drops characters from the end until the
 * byte count fits and moves the cursor to the end; otherwise it refreshes the "used/max" counter.
 */
package com.jalrolia.gamepower.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

/**
 * Keeps an input within maxBytes UTF-8 bytes by cutting off what is typed past the limit. A
 * non-null countView shows the bytes used as "used/max".
 */
public class LengthLimitTextWatcher implements TextWatcher {

    private final EditText editText;
    private final TextView countView;
    private final int maxBytes;

    public LengthLimitTextWatcher(EditText editText, TextView countView, int maxBytes) {
        this.editText = editText;
        this.countView = countView;
        this.maxBytes = maxBytes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (byteLength(text) > maxBytes) {
            int end = text.length();
            // Example: with maxBytes 4, "ab中" is 5 bytes. At end 3 it is still 5 bytes, and at end
            // 2 it is 2, so "中" is removed.
            while (end > 0 && byteLength(text.substring(0, end)) > maxBytes) {
                end--;
            }
            // A cut inside a surrogate pair leaves a lone high surrogate. It is dropped as well so
            // no half character remains.
            if (end > 0 && Character.isHighSurrogate(text.charAt(end - 1))) {
                end--;
            }
            // Changing the Editable calls afterTextChanged again. That nested call sees text
            // within the limit and updates the counter, which is why this branch returns without
            // doing so.
            s.delete(end, s.length());
            editText.setSelection(s.length());
            return;
        }
        if (countView != null) {
            countView.setText(byteLength(text) + "/" + maxBytes);
        }
    }

    private static int byteLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
