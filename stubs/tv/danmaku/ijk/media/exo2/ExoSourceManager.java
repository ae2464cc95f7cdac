package tv.danmaku.ijk.media.exo2;

/**
 * Stand-in for GSYVideoPlayer's exo2 source settings (the library is not available here): keeps
 * the one setting the app makes.
 */
public class ExoSourceManager {

    private static boolean skipSSLChain;

    public static void setSkipSSLChain(boolean skip) {
        skipSSLChain = skip;
    }

    public static boolean isSkipSSLChain() {
        return skipSSLChain;
    }
}
