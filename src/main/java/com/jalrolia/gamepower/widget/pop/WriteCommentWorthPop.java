/*
 * A popup with a comment box and two mutually exclusive "worth" and "not worth" toggles that edit
 * the flags and counts of a bound SubData in place. bindSubData must be called first: it stores
 * the object that the click handlers and the send button share, and sets the toggle selection.
 * Each toggle click flips its own flag and count, withdraws the opposite vote if it was set, and
 * then rebinds to refresh the views. Send rejects a blank comment with a toast; otherwise it hands
 * the SubData to the listener registered through setListener, clears the box and dismisses the
 * popup.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.SubData;
import com.jalrolia.gamepower.utils.StringUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

/**
 * 编辑评论值得和不值得
 */
public class WriteCommentWorthPop extends BasePop {
    @BindView(R.id.fl_write_comment_dismiss)
    FrameLayout fl_write_comment_dismiss;
    @BindView(R.id.ll_write_comment)
    LinearLayout ll_write_comment;
    @BindView(R.id.at_write_comment)
    AutoCompleteTextView at_write_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_wotrh)
    LinearLayout llWotrh;
    @BindView(R.id.ll_no_wotrh)
    LinearLayout llNoWotrh;
    @BindView(R.id.iv_worth)
    ImageView ivWorth;
    @BindView(R.id.iv_noworth)
    ImageView ivNoworth;

    /**
     * Set only when setListener receives a CommentSendListener. While it is null, send still
     * clears the box and dismisses, but nobody is notified.
     */
    private CommentSendListener listener5;

    /**
     * commentBean and replyPosition are only stored and returned here; callers use them to carry
     * context through the popup.
     */
    private GameCommentBean commentBean;
    private int replyPosition;

    public WriteCommentWorthPop(@NonNull Context context) {
        super(context);
    }

    public WriteCommentWorthPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteCommentWorthPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {


        llNoWotrh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before bindSubData has supplied an object do nothing.
                if (subData == null) {
                    return;
                }
                // Selected means a not-worth vote is active, so this click withdraws it; for
                // example, nsub_num 5 becomes 4 and is_nsub becomes 0.
                if (llNoWotrh.isSelected()) {
                    clearSelection();
                    subData.setIs_nsub(0);
                    subData.setNsub_num(subData.getNsub_num() - 1);
                } else {
                    // Switching to not-worth also cancels an active worth vote. For example,
                    // is_sub 1 with sub_num 3 and nsub_num 0 becomes is_sub 0, sub_num 2, is_nsub
                    // 1 and nsub_num 1.
                    setSelectWorth(false);
                    subData.setIs_nsub(1);
                    subData.setNsub_num(subData.getNsub_num() + 1);

                    if (subData.getIs_sub() == 1) {
                        subData.setIs_sub(0);
                        subData.setSub_num(subData.getSub_num() - 1);
                    }
                }
                // After a withdrawal neither flag is 1, so bindSubData leaves the cleared
                // selection as it is.
                bindSubData(subData);
            }
        });


        llWotrh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subData == null) {
                    return;
                }
                // This mirrors the not-worth handler with the roles swapped: it withdraws an
                // active worth vote, or sets one and cancels any not-worth vote.
                if (llWotrh.isSelected()) {
                    clearSelection();
                    subData.setIs_sub(0);
                    subData.setSub_num(subData.getSub_num() - 1);
                } else {
                    setSelectWorth(true);
                    subData.setIs_sub(1);
                    subData.setSub_num(subData.getSub_num() + 1);

                    if (subData.getIs_nsub() == 1) {
                        subData.setIs_nsub(0);
                        subData.setNsub_num(subData.getNsub_num() - 1);
                    }
                }
                bindSubData(subData);
            }
        });

        tv_send.setOnClickListener(view -> {
            String scommentStr = at_write_comment.getText().toString();
            // Only the trimmed result is checked for emptiness. The typed text itself is never
            // passed on; the listener receives only subData.
            scommentStr = StringUtils.trimWhitespace(scommentStr);
            if (scommentStr.isEmpty()) {
                ToastUtil.showShort(MyApplication.stringFromRes(R.string.tip_comment_is_empty));
                return;
            }
            if (listener5 != null) {
                listener5.onSend(subData);
            }
            if (at_write_comment != null) {
                at_write_comment.setText("");
            }
            dismiss();
        });
    }

    /**
     * Puts the two groups in opposite states, so exactly one of worth and not worth appears
     * chosen.
     */
    private void setSelectWorth(boolean set) {
        llWotrh.setSelected(set);
        ivWorth.setSelected(set);
        llNoWotrh.setSelected(!set);
        ivNoworth.setSelected(!set);
    }

    private void clearSelection() {
        llWotrh.setSelected(false);
        ivWorth.setSelected(false);
        llNoWotrh.setSelected(false);
        ivNoworth.setSelected(false);
    }


    public GameCommentBean getCommentBean() {
        return commentBean;
    }


    public int getReplyPosition() {
        return replyPosition;
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return at_write_comment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_write_comment_worth;
    }

    @Override
    protected View createMaskView() {
        return fl_write_comment_dismiss;
    }

    @Override
    protected View createContentView() {
        return ll_write_comment;
    }


    @Override
    protected int getDirection() {
        return 1;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onHidden() {

    }

    public void setCommentBean(GameCommentBean commentBean) {
        this.commentBean = commentBean;
    }


    public void setHintStr(String hintStr) {
        at_write_comment.setHint(hintStr);
    }

    /**
     * Every listener still reaches the base class; only a CommentSendListener is also kept for
     * send notifications.
     */
    @Override
    public void setListener(@NonNull PopListener listener) {
        if (listener instanceof CommentSendListener) {
            this.listener5 = (CommentSendListener) listener;
        }
        super.setListener(listener);
    }

    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }

    public interface CommentSendListener extends PopListener {
        void onSend(SubData subData);
    }

    /**
     * The caller's object is shared and mutated directly, so vote changes are visible to whoever
     * passed it in, even before send.
     */
    private SubData subData;

    /**
     * A null argument is ignored and the previous object is kept. If both flags are 1, not-worth
     * wins because it is applied last. If neither flag is 1, the current selection is not cleared.
     */
    public void bindSubData(SubData subData) {
        if (subData == null) {
            return;
        }
        this.subData = subData;
        if (subData.getIs_sub() == 1) {
            setSelectWorth(true);
        }
        if (subData.getIs_nsub() == 1) {
            setSelectWorth(false);
        }
    }
}
