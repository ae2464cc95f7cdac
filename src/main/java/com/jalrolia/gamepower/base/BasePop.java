package com.jalrolia.gamepower.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * A pop declared in a layout over the screen it belongs to. It inflates and binds its own layout
 * when created and stays hidden until show(). initView and initEvents run once, on the first
 * show, so listeners set before that are seen there. The content view slides in from the top
 * (direction 0) or from the bottom (direction 1); a tap on the mask dismisses the pop.
 */
public abstract class BasePop extends FrameLayout {

    protected Context context;
    private PopListener listener;
    private View contentView;
    private View maskView;
    private boolean initialized;

    public BasePop(@NonNull Context context) {
        this(context, null);
    }

    public BasePop(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract View createContentView();

    protected abstract View createMaskView();

    protected abstract void initView();

    protected abstract void initEvents();

    /**
     * 0 slides the content down from the top, 1 slides it up from the bottom.
     */
    protected abstract int getDirection();

    protected void bindViews() {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        contentView = createContentView();
        maskView = createMaskView();
        if (maskView != null) {
            maskView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        setVisibility(GONE);
    }

    public void setListener(@NonNull PopListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!initialized) {
            initialized = true;
            initView();
            initEvents();
        }
        setVisibility(VISIBLE);
        bringToFront();
        if (contentView != null) {
            int height = contentView.getHeight() > 0 ? contentView.getHeight() : getResources().getDisplayMetrics().heightPixels;
            contentView.setTranslationY(getDirection() == 0 ? -height : height);
            contentView.animate().translationY(0).setDuration(250).start();
        }
        if (maskView != null && maskView != contentView) {
            maskView.setAlpha(0f);
            maskView.animate().alpha(1f).setDuration(250).start();
        }
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (contentView != null) {
            contentView.animate().cancel();
            contentView.setTranslationY(0);
        }
        if (maskView != null) {
            maskView.animate().cancel();
            maskView.setAlpha(1f);
        }
        setVisibility(GONE);
        onHidden();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Runs after the pop has been hidden.
     */
    protected void onHidden() {
    }

    public interface PopListener {
        void onShow();

        void onDismiss();
    }
}
