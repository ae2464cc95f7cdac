package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's player-kernel type (the library is not available here). The
 * kernels are only names to choose between; none decodes anything here.
 */
public interface IPlayerManager {
}
