package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not available here): knows the
 * player that last started.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer current;

    public static void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    /** Leaves full screen if the current player is in it; true if it was. */
    public static boolean backFromWindowFull(Context context) {
        if (current != null && current.isFullscreen()) {
            current.exitFullscreen();
            return true;
        }
        return false;
    }

    /** Stops and forgets the current player. */
    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
    }
}
