package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's system-MediaPlayer kernel (the library is not available here).
 * Decodes nothing.
 */
public class SystemPlayerManager implements IPlayerManager {
}
