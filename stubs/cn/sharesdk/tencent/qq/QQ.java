package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (the SDK is not available here): only its name, for
 * ShareSDK.getPlatform.
 */
public class QQ {
    public static final String NAME = "QQ";
}
