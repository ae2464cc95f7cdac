package com.mob;

/**
 * Stand-in for MobSDK (the SDK is not available here): records the user's answer to the privacy
 * policy and reports completion.
 */
public class MobSDK {

    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }

    /** The recorded answer, or null if none was given. */
    public static Boolean isPolicyGranted() {
        return policyGranted;
    }
}
