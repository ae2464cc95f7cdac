/*
 * Share and authorize only report onError to the listener, if one is set, with action 9 or 1 and a
 * "client is not installed" exception; nothing else happens.
 */
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (the SDK is not available here): no platform client is
 * installed, so share() and authorize() report onError with a "not installed" error to the
 * listener set on the platform.
 */
public class Platform {

    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    public void authorize() {
        notInstalled(ACTION_AUTHORIZING);
    }

    private void notInstalled(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " client is not installed"));
        }
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private String titleUrl;
        private int shareType;
        private int wxMiniProgramType;
        private String wxPath;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }
    }
}
