package com.uber.autodispose.android.b;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import com.uber.autodispose.android.a_2;

/** Central hook for testing whether we are on Android's main thread. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class c_2 {

  /**
   * Looper.myLooper() is null on threads without a looper, so those report false.
   */
  private static final c.a.u.c_2 a = () -> Looper.myLooper() == Looper.getMainLooper();

  /** @return true if currently on the shared main thread, false otherwise */
  public static boolean a() {
    // Routed through a_2.a so a set override replaces this check.
    return a_2.a(a);
  }

}
