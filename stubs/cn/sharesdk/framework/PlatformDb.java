package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's per-platform sign-in record (the SDK is not available here). No
 * sign-in ever succeeds here, so it stays empty.
 */
public class PlatformDb {

    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
