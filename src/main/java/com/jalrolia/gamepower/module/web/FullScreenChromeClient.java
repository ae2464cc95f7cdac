/*
 * Shows a web page's full-screen custom view (such as a video) inside a FrameLayout the caller
 * supplies, and flips the activity between portrait and landscape as it does so. onShowCustomView
 * and onHideCustomView each call switchOrientation, which toggles from whatever the current
 * orientation is. Show and hide therefore only land back where they started when they strictly
 * alternate. When built from a GameArticlePageFragment, the client also hides that fragment's
 * loading indicator once page progress gets near the end. The fragment constructor reads the
 * activity once, so the fragment must already be attached when the client is created.
 */
package com.jalrolia.gamepower.module.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.jalrolia.gamepower.module.game_article.GameArticlePageFragment;

/**
 * 全屏播放
 */
public class FullScreenChromeClient extends WebChromeClient {

    private Activity activity;
    /**
     * Null when the Activity constructor is used; onProgressChanged then does nothing beyond the
     * default.
     */
    private Fragment fragment;
    private FrameLayout container;

    public FullScreenChromeClient(Activity activity, FrameLayout container) {
        this.container = container;
        this.activity = activity;
    }

    public FullScreenChromeClient(Fragment fragment, FrameLayout container) {
        this.container = container;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    /**
     * The new orientation comes from the current configuration, not from any stored flag. Portrait
     * requests landscape; landscape or an undefined orientation requests portrait.
     */
    private void switchOrientation() {
        Configuration cfig = activity.getResources().getConfiguration();
        if (cfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onHideCustomView() {
        switchOrientation();
        container.setVisibility(View.GONE);
        // Clearing the container here means the next onShowCustomView adds its view to an empty
        // container.
        container.removeAllViews();
        super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (null != fragment) {
            if (fragment instanceof GameArticlePageFragment) {
                // The loader is hidden at 80 rather than 100. Progress 79 leaves it showing, and
                // 80 and every later callback call hideLoading again.
                if (newProgress >= 80) {
                    ((GameArticlePageFragment)fragment).hideLoading();
                }
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        switchOrientation();
        container.setVisibility(View.VISIBLE);
        container.addView(view);
        super.onShowCustomView(view, callback);
    }

}
