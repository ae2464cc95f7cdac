/*
 * Wraps an InputConnection so a backspace listener can consume deletions before they reach the
 * wrapped connection. Both deleteSurroundingText and a DEL key press ask the listener first; a
 * true answer means the deletion was handled and the wrapped connection is not called.
 */
package com.jalrolia.gamepower.widget.rich_edit;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class BackspaceConnection extends InputConnectionWrapper {
    private OnBackspaceListener listener;

    public BackspaceConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(OnBackspaceListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Short-circuiting means a listener returning true suppresses the real deletion. The
        // listener never sees the two lengths.
        return (listener != null && listener.onBackspace()) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the DEL press is intercepted. The matching key release is always passed through,
        // even when the press was consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null && listener.onBackspace()) return true;
        }
        return super.sendKeyEvent(event);
    }

    public interface OnBackspaceListener {
        boolean onBackspace();
    }
}
