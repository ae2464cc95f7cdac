/*
 * BasePop popup holding an AutoCompleteTextView and a clear button; it checks text submitted from
 * the keyboard and passes it to a TextListener. The BasePop hooks supply the layout, the direction
 * value, the mask view and the content view. The ButterKnife fields they return are filled by
 * AutoCompleteTextPop_ViewBinding. initView sets up a watcher that fades the clear button in and
 * out, the editor-action handler that trims and checks the text, and the clear click. setListener
 * keeps a typed copy of a TextListener and also passes every listener on to BasePop.
 */
package com.jalrolia.gamepower.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.utils.FadeAnimations;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

public class AutoCompleteTextPop extends BasePop {

    @BindView(R.id.fl_auto_complete_text_dismiss)
    FrameLayout fl_auto_complete_text_dismiss;
    @BindView(R.id.rl_auto_complete_text)
    RelativeLayout rl_auto_complete_text;
    @BindView(R.id.at_auto_complete_text)
    AutoCompleteTextView at_auto_complete_text;
    @BindView(R.id.iv_auto_complete_text_delete)
    ImageView iv_auto_complete_text_delete;
    /**
     * Set only when setListener receives a TextListener; with any other PopListener it stays null
     * and valid text is checked but not reported.
     */
    private TextListener listener2;
    /**
     * Toast text shown when the trimmed input is empty.
     */
    private String emptyMessage = "输入内容不能为空";

    public AutoCompleteTextPop(@NonNull Context context) {
        super(context);
    }

    public AutoCompleteTextPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteTextPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_auto_complete_text;
    }

    @Override
    protected int getDirection() {
        // Direction value read by BasePop; the other BasePop popups in this package return the
        // same value.
        return 1;
    }

    @Override
    protected View createMaskView() {
        // Returns a ButterKnife field, so BasePop gets a non-null view here only if binding has
        // already run.
        return fl_auto_complete_text_dismiss;
    }

    @Override
    protected View createContentView() {
        return rl_auto_complete_text;
    }

    public interface TextListener extends PopListener {
        void onTextSubmitted(String searchText);
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return at_auto_complete_text;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        at_auto_complete_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // The visibility checks make the fade run only when the text changes between empty
                // and non-empty. Example: typing "ab" fades in once, at "a", and deleting back to
                // "" fades out once.
                if (searchText.length() > 0) {
                    if (iv_auto_complete_text_delete.getVisibility() != VISIBLE) {
                        iv_auto_complete_text_delete.setVisibility(VISIBLE);
                        iv_auto_complete_text_delete.startAnimation(FadeAnimations.getFadeIn());
                    }
                } else {
                    if (iv_auto_complete_text_delete.getVisibility() == VISIBLE) {
                        iv_auto_complete_text_delete.setVisibility(GONE);
                        iv_auto_complete_text_delete.startAnimation(FadeAnimations.getFadeOut());
                    }
                }
            }
        });
        at_auto_complete_text.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the soft keyboard's done action or a hardware Enter key-down; the event can
            // be null for IME actions, hence the null check. The key-up of the same Enter press
            // returns false.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                // Trimmed before any check, so input made only of whitespace is treated as empty.
                String contentFinal = FormatUtils.trimWhitespace(at_auto_complete_text.getText().toString());
                if (!contentFinal.isEmpty()) {
                    // Any '<', '>' or backslash rejects the whole text with a toast; nothing is
                    // stripped and the keyboard stays up.
                    if (contentFinal.contains("<") || contentFinal.contains(">") || contentFinal.contains("\\")) {
                        ToastUtil.showShort("内容不能包含<>\\");
                    } else {
                        // Casts the popup's context, so this popup must be created with an
                        // Activity or this line throws ClassCastException.
                        KeyboardUtils.hideKeyboard((Activity) getContext());
                        if (listener2 != null) {
                            listener2.onTextSubmitted(contentFinal);
                        }
                    }
                } else {
                    ToastUtil.showShort(emptyMessage);
                }
                // Consumes the action for accepted and rejected text alike, so the default
                // done/enter handling never runs for these keys.
                return true;
            }
            return false;
        });
        // Setting "" triggers afterTextChanged with empty text, which hides the clear button
        // again.
        iv_auto_complete_text_delete.setOnClickListener(view -> at_auto_complete_text.setText(""));
    }

    @Override
    public void setListener(@NonNull PopListener listener){
        if (listener instanceof TextListener){
            this.listener2 = (TextListener) listener;
        }
        super.setListener(listener);
    }
}
