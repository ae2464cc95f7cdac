/*
 * Only the flags are kept: nothing reads cacheWithPlay, the header map or the auto-full and
 * animation options, and setUp always returns true.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not available here): a
 * black view with the title, a back button, a play/pause control (id "start", as in the library,
 * with the word 播放 / 暂停) and a full-screen button. It
 * decodes nothing; it keeps a playing/paused state and reports it to the callback. Full screen
 * stretches the view over its parent and hides the status bar.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView startButton;
    private final Map<String, String> headers = new HashMap<>();
    private String url;
    private String title;
    private boolean playing;
    private boolean started;
    private boolean pausedForLifecycle;
    private boolean fullscreen;
    private boolean autoFullWithSize;
    private boolean showFullAnimation;
    private boolean touchWidget;
    private int normalWidth;
    private int normalHeight;
    private GSYSampleCallBack callback;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(pad * 5, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        startButton = new TextView(context);
        // The control gets this id only if the app's own resources define an id named start;
        // otherwise it has none.
        int startId = getResources().getIdentifier("start", "id", context.getPackageName());
        if (startId != 0) startButton.setId(startId);
        startButton.setTextColor(Color.WHITE);
        startButton.setGravity(Gravity.CENTER_VERTICAL);
        startButton.setPadding(pad, pad, pad, pad);
        setPlaying(false);
        startButton.setOnClickListener(v -> {
            if (!started) startPlayLogic();
            else if (playing) pause();
            else resume();
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleView.setText(title);
        return true;
    }

    public void setMapHeadData(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) this.headers.putAll(headers);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** Kept; the stand-in has no swipe gestures. */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callback) {
        this.callback = callback;
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    /** Starts playing the url set in setUp; reports an error when there is none. */
    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.onPlayError(url, title, this);
            return;
        }
        started = true;
        setPlaying(true);
        if (callback != null) callback.onPrepared(url, title, this);
    }

    private void pause() {
        setPlaying(false);
        if (callback != null) callback.onPause(url, title, this);
    }

    private void resume() {
        setPlaying(true);
        if (callback != null) callback.onResume(url, title, this);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        startButton.setCompoundDrawablesWithIntrinsicBounds(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, 0, 0, 0);
        startButton.setText(playing ? "暂停" : "播放");
        startButton.setContentDescription(playing ? "pause" : "play");
    }

    public void onVideoPause() {
        if (playing) {
            pausedForLifecycle = true;
            pause();
        }
    }

    /**
     * The seek argument is ignored, and only a pause made by onVideoPause is undone.
     */
    public void onVideoResume(boolean seek) {
        if (pausedForLifecycle) {
            pausedForLifecycle = false;
            resume();
        }
    }

    /**
     * GSYVideoPlayer opens a separate full-screen player and hides the bars as the two flags say.
     * Here both flags are ignored, the status bar is always hidden, and this same view is
     * stretched in place.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreen) return;
        fullscreen = true;
        Activity activity = findActivity(context);
        if (activity != null) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            normalWidth = params.width;
            normalHeight = params.height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Leaves full screen and tells the callback. */
    public void exitFullscreen() {
        if (!fullscreen) return;
        fullscreen = false;
        Activity activity = findActivity(getContext());
        if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = normalWidth;
            params.height = normalHeight;
            setLayoutParams(params);
        }
        if (callback != null) callback.onQuitFullscreen(url, title, this);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            exitFullscreen();
        }
    }

    /** Stops playing. */
    public void release() {
        started = false;
        pausedForLifecycle = false;
        setPlaying(false);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
