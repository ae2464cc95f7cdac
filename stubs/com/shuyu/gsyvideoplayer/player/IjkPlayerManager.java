package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's ijk player kernel (the library is not available here). Decodes
 * nothing.
 */
public class IjkPlayerManager implements IPlayerManager {
}
