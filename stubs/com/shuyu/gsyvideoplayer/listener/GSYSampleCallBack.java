package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (the library is not available here): what the
 * player view reports. Each method does nothing until overridden.
 */
public class GSYSampleCallBack {

    /** Playback started (the stand-in decodes nothing, so this comes at once). */
    public void onPrepared(String url, Object... objects) {
    }

    /** Playback paused. */
    public void onPause(String url, Object... objects) {
    }

    /** Playback resumed after a pause. */
    public void onResume(String url, Object... objects) {
    }

    /** Full screen was left. */
    public void onQuitFullscreen(String url, Object... objects) {
    }

    /** The video could not be played (no url). */
    public void onPlayError(String url, Object... objects) {
    }
}
