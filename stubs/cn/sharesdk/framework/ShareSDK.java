package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's entry point (the SDK is not available here): hands out a Platform for a
 * platform name.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
