/*
 * A BasePop menu with two entries and a close button, inflated from pop_menu_compound. Butter
 * Knife fills the annotated fields, and BasePop gets the frame layout as its mask and the linear
 * layout as its content. initEvents wires the clicks: one entry opens a web page at
 * HomeActivity.syntheticUrl and the other starts TargetCardActivity. Both entries, like the close
 * button, dismiss the pop when clicked.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.mine.TargetCardActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;

public class CompoundMenuPop extends BasePop {
    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout fl_pop_menu_dismiss;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_compound_up)
    ConstraintLayout clCompoundUp;
    @BindView(R.id.cl_compound)
    ConstraintLayout clCompound;
    private DropDownMenuAdapter adapter;

    public CompoundMenuPop(@NonNull Context context) {
        super(context);
    }

    public DropDownMenuAdapter getDropDownMenuAdapter() {
        return adapter;
    }


    @Override
    protected View createMaskView() {
        return fl_pop_menu_dismiss;
    }

    @Override
    protected View createContentView() {
        return llContent;
    }

    @Override
    protected void initEvents() {
        // initEvents reads the bound fields, so it must run after they are filled; a null view
        // here throws NullPointerException.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompoundMenuPop.this.dismiss();
            }
        });
        clCompoundUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page from the clicked view's context and then dismisses, so the pop
                // closes whichever entry was chosen.
                ActivityRouter.openWebPage(v.getContext(), "", HomeActivity.syntheticUrl);
                CompoundMenuPop.this.dismiss();
            }
        });
        clCompound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain Intent with no flags or extras is started from the view's context before
                // the dismiss.
                v.getContext().startActivity(new Intent(v.getContext(), TargetCardActivity.class));
                CompoundMenuPop.this.dismiss();
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Returns 1, where both drop-down pops return 0; BasePop decides what the value means.
     */
    @Override
    protected int getDirection() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_menu_compound;
    }

    public CompoundMenuPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompoundMenuPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
