package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK's QZone platform (the SDK is not available here): only its name, for
 * ShareSDK.getPlatform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
