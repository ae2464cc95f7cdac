/*
 * Lets the user edit a nickname and hands it back to the calling screen as an activity result.
 * readIntentData stores the incoming "content" extra. initViews sets up the title bar, starts Save
 * disabled and opens the keyboard after a delay. initEvents attaches the length watcher, pre-fills
 * the field and wires the clear icon. Tapping Save rejects angle brackets and backslashes, then
 * returns the text under "content" with result code 0x00033333 and finishes.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalrolia.gamepower.utils.LengthLimitTextWatcher;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.io.UnsupportedEncodingException;

public class EditActivity extends BaseActivity {
    @BindView(R.id.at_auto_complete_text)
    AppCompatEditText at_auto_complete_text;
    @BindView(R.id.iv_auto_complete_text_delete)
    ImageView iv_auto_complete_text_delete;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;

    /**
     * Holds the nickname passed in, and is then overwritten with the edited text when Save is
     * tapped.
     */
    private String content;

    /**
     * Colour and enabled flag change together, so Save looks active exactly when it accepts taps;
     * a disabled view does not deliver clicks.
     */
    private void updateRightButton(boolean isEnabled) {
        if (isEnabled) {
            tvRightBtn.setTextColor(Color.parseColor("#ff2626"));
            tvRightBtn.setEnabled(true);
        } else {
            tvRightBtn.setTextColor(Color.parseColor("#cccccc"));
            tvRightBtn.setEnabled(false);
        }
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // getStringExtra yields null when the launching Intent has no "content" extra; initEvents
        // calls getBytes on this value, so it must be non-null by then.
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initEvents() {


        // The watcher gets the field and 30, the same limit as the UTF-8 byte check below. The
        // super call keeps the watcher's own handling; Save then follows whether the field is non-empty.
        at_auto_complete_text.addTextChangedListener(new LengthLimitTextWatcher(at_auto_complete_text,
                null,30) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateRightButton(!TextUtils.isEmpty(s.toString()));
            }
        });

        try {
            // Pre-fills only if the name fits in 30 UTF-8 bytes. For example, ten Chinese
            // characters at 3 bytes each make exactly 30 and pass, while eleven (33 bytes) leave
            // the field empty. setText fires the watcher, which enables Save for a non-empty name.
            if(content.getBytes("utf-8").length <= 30){

                at_auto_complete_text.setText(content);
                // Puts the cursor after the last character; content.length() counts UTF-16 units,
                // the same units the field's selection uses.
                at_auto_complete_text.setSelection(content.length());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        iv_auto_complete_text_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which disables Save again.
                at_auto_complete_text.setText("");

            }
        });

    }

    @Override
    protected void initViews() {
        super.initViews();

        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing, so it does not stay up over the previous
                // screen.
                KeyboardUtils.hideKeyboard(EditActivity.this);
                EditActivity.this.finish();

            }
        });

        tvTitle.setText("修改昵称");
        tvTitle.getPaint().setFakeBoldText(true);

        tvRightBtn.setText("保存");
        tvRightBtn.setVisibility(View.VISIBLE);
        // Save starts disabled; the watcher enables it once the field holds text.
        updateRightButton(false);

        // Asks for the keyboard 500 ms later, after the screen has been laid out, rather than
        // directly inside initViews.
        at_auto_complete_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(EditActivity.this,at_auto_complete_text);
            }
        },500);

        //提交结果
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces the stored original name with whatever is in the field now.
                content = at_auto_complete_text.getText().toString();
                if(!content.isEmpty()){
                    // Example: "a<b" stops here with a toast and the screen stays open, while "ab"
                    // goes on to be returned.
                    if(content.contains("<") || content.contains(">") || content.contains("\\")){
                        ToastUtil.showShort("内容不能包含<>\\");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    // EditPersonalInfoActivity matches this same code in its onActivityResult; it
                    // is not RESULT_OK, so callers must check for this value.
                    setResult(0x00033333, intent);
                    EditActivity.this.finish();
                }
                else {
                    ToastUtil.showShort("昵称不能为空");
                }
                // Runs after a successful save and after the empty-name toast; the
                // invalid-character return skips it, which leaves the keyboard open.
                KeyboardUtils.hideKeyboard(EditActivity.this);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is created; this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initData() {

    }
}
