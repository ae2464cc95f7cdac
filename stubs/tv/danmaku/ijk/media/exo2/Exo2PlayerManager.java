package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Stand-in for GSYVideoPlayer's exo2 player kernel (the library is not available here). Decodes
 * nothing.
 */
public class Exo2PlayerManager implements IPlayerManager {
}
