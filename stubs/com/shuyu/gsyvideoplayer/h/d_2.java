package com.shuyu.gsyvideoplayer.h;

/**
 * Stand-in for GSYVideoPlayer's ijk player kernel (the library is not available here; the app
 * calls it `h.d_2`). Decodes nothing.
 */
public class d_2 implements IPlayerManager {
}
