/*
 * Gates the image picker behind camera and storage permissions. requestImagePermission opens the
 * picker at once when all three are held, and otherwise asks for them under request code 1. The
 * answer comes back through handlePermissionResult, which opens the picker when all were granted
 * and otherwise shows the denial toast.
 */
package com.jalrolia.gamepower.module.write_article;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WriteArticlePermissions {
  private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  static void handlePermissionResult(@NonNull WriteArticleActivity activity, int requestCode,
      int[] grantResults) {
    if (requestCode == 1) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        activity.openImagePicker();
      } else {
        activity.showPermissionDenied();
      }

    }
  }

  static void requestImagePermission(@NonNull WriteArticleActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
      activity.openImagePicker();
    } else {
      ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
    }

  }
}
