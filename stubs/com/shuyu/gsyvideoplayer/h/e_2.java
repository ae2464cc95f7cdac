package com.shuyu.gsyvideoplayer.h;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory (the library is not available here; the app calls it
 * `h.e_2`): remembers which player kernel is chosen.
 */
public class e_2 {

    private static Class<? extends IPlayerManager> managerClass = d_2.class;
    private static IPlayerManager manager;

    /** Chooses the kernel. */
    public static void b(Class<? extends IPlayerManager> playManager) {
        managerClass = playManager;
        manager = null;
    }

    /** The chosen kernel. */
    public static IPlayerManager a() {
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
