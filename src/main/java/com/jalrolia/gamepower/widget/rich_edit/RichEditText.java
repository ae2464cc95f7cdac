/*
 * An edit text that always hands the keyboard the same BackspaceConnection, created in every
 * constructor. Because of that, a backspace listener can be set before or after an input
 * connection is requested. Each onCreateInputConnection retargets that wrapper to the connection
 * supplied by the superclass.
 */
package com.jalrolia.gamepower.widget.rich_edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.hanks.lineheightedittext.LineHeightEditText;

public class RichEditText extends LineHeightEditText {
    private BackspaceConnection backspaceConnection;

    public RichEditText(Context context) {
        super(context);
        initInputConnection();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInputConnection();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInputConnection();
    }

    private void initInputConnection() {
        // The wrapper starts with no target; passing mutable as true allows setTarget to assign
        // one later.
        backspaceConnection = new BackspaceConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Retargeting the existing wrapper, rather than building a new one, keeps the registered
        // listener when the keyboard requests a fresh connection.
        backspaceConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return backspaceConnection;
    }

    public void setBackspaceListener(BackspaceConnection.OnBackspaceListener listener) {
        backspaceConnection.setBackspaceListener(listener);
    }
}
