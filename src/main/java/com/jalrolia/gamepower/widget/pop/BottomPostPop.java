/*
 * BasePop popup with three publish rows for a circle plus a close icon. Each row opens the circle
 * publish screen through ActivityRouter with its own int argument and then dismisses the popup.
 * The close icon only dismisses. All three handlers and markFirstPublish share the circle stored
 * by setCircleBean, so it should be set before the popup is shown or used.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;

public class BottomPostPop extends BasePop {


    @BindView(R.id.fl_dismiss)
    FrameLayout fl_dismiss;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.ll_post_img)
    LinearLayout llPostImg;
    @BindView(R.id.ll_post_video)
    LinearLayout llPostVideo;
    @BindView(R.id.iv_publish_close)
    ImageView ivPublishClose;

    /**
     * Null until setCircleBean; markFirstPublish then throws NullPointerException, and the row
     * handlers pass null on to ActivityRouter.
     */
    private CircleBean circle;

    public BottomPostPop(@NonNull Context context) {
        super(context);
    }

    public BottomPostPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomPostPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_publish;
    }

    @Override
    protected int getDirection() {
        // Direction value read by BasePop, the same one the other BasePop popups here return.
        return 1;
    }

    @Override
    protected View createMaskView() {
        return fl_dismiss;
    }

    @Override
    protected View createContentView() {
        return rlContent;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvents() {
        llPost.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ll_post row passes 0, ll_post_img passes 1 and ll_post_video passes 2. All
                // three pass the same circle object, so a flag set by markFirstPublish before the
                // tap is on the object handed over.
                ActivityRouter.openCirclePublish(getContext(), circle, 0);
                dismiss();
            }
        });
        llPostImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openCirclePublish(getContext(), circle, 1);
                dismiss();
            }
        });
        llPostVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openCirclePublish(getContext(), circle, 2);
                dismiss();
            }
        });

        ivPublishClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Changes the stored CircleBean in place; setCircleBean keeps the caller's reference, so the
     * caller's object changes too.
     */
    public void markFirstPublish() {
        circle.setIsFirst(true);
    }

    public void setCircleBean(CircleBean circleBean) {
        this.circle = circleBean;
    }
}
