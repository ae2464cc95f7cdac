/*
 * Requests the phone-state and storage read/write permissions for SplashActivity under request
 * code 0 and routes the outcome to its granted or denied callback. When all are already held, it
 * calls the granted callback at once without a request.
 */
package com.jalrolia.gamepower.module.splash;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashPermissionHelper {
    private static final String[] permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static void requestPermissionsOrProceed(@NonNull SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, 0);
        }
    }

    static void handlePermissionResult(
            @NonNull SplashActivity target,
            int requestCode,
            int[] grantResults) {
        // Only results for request code 0, the code used in requestPermissionsOrProceed, are acted
        // on.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onPermissionsGranted();
            } else {
                target.onPermissionsDenied();
            }
        }
    }
}
