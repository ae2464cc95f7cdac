package com.shuyu.gsyvideoplayer.f;

/**
 * Stand-in for GSYVideoPlayer's sample callback (the library is not available here; the app calls
 * it `f.b_2`): what the player view reports. Each method does nothing until overridden.
 */
public class b_2 {

    /** Playback started (the stand-in decodes nothing, so this comes at once). */
    public void j0(String url, Object... objects) {
    }

    /** Playback paused. */
    public void onPause(String url, Object... objects) {
    }

    /** Playback resumed after a pause. */
    public void onResume(String url, Object... objects) {
    }

    /** Full screen was left. */
    public void T(String url, Object... objects) {
    }

    /** The video could not be played (no url). */
    public void O(String url, Object... objects) {
    }
}
