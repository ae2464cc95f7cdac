package com.shuyu.gsyvideoplayer.h;

/**
 * Stand-in for GSYVideoPlayer's system-MediaPlayer kernel (the library is not available here; the
 * app calls it `h.f_2`). Decodes nothing.
 */
public class f_2 implements IPlayerManager {
}
