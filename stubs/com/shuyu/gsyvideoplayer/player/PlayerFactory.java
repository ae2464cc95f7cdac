package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory (the library is not available here): remembers which
 * player kernel is chosen.
 */
public class PlayerFactory {

    private static Class<? extends IPlayerManager> managerClass = IjkPlayerManager.class;
    private static IPlayerManager manager;

    /** Chooses the kernel. */
    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        managerClass = playManager;
        manager = null;
    }

    /** The chosen kernel. */
    public static IPlayerManager getPlayManager() {
        if (manager == null) {
            try {
                manager = managerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return manager;
    }
}
