package com.jalrolia.gamepower.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base page. Its view is made once and kept while the fragment lives (a pager that destroys and
 * re-creates the page's view gets it back), so binding the views, handing the arguments to
 * onArgumentsReceived, attaching the presenter, initView and loadData run once per fragment.
 * onVisible runs every time the page becomes visible to the user: on resume, when a pager makes it
 * the current page, and when it is shown again after being hidden.
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements LifecycleView {

    protected View rootView;
    protected Bundle args;
    public P presenter;

    private Unbinder unbinder;
    private LoadingPopupView loadingPopup;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void loadData() {
    }

    protected abstract void onVisible();

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    /**
     * Runs before initView, and only when the fragment has arguments; they are in args.
     */
    protected void onArgumentsReceived() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (unbinder != null) {
            return;
        }
        unbinder = ButterKnife.bind(this, view);
        args = getArguments();
        if (args != null) {
            onArgumentsReceived();
        }
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) presenter.attachView(this);
        initView();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoad(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            lazyLoad(false);
        }
    }

    /**
     * Runs onVisible if the view exists and the page is visible to the user; force skips the
     * visibility check.
     */
    protected void lazyLoad(boolean force) {
        if (rootView != null && (force || (getUserVisibleHint() && !isHidden()))) {
            onVisible();
        }
    }

    /**
     * 绑定开发执行销毁自动取消订阅
     */
    @Override
    public <T> AutoDisposeConverter<T> bindToDestroy() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void showLoading(boolean cancelable) {
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.dismissOnBackPressed(cancelable);
            builder.dismissOnTouchOutside(cancelable);
            loadingPopup = builder.asLoading();
        }
        loadingPopup.show();
    }

    public void showLoadingWithOptions(boolean cancelable, boolean hasShadow) {
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.hasShadowBg(hasShadow);
            builder.dismissOnBackPressed(cancelable);
            loadingPopup = builder.asLoading();
        }
        loadingPopup.show();
    }

    public void dismissLoading() {
        if (null != loadingPopup) {
            try {
                loadingPopup.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
