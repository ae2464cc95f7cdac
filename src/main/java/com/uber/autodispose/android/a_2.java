package com.uber.autodispose.android;

import androidx.annotation.Nullable;

import c.a.t.b_2;
import c.a.u.c_2;

/** Holds an optional override for the main thread check. */
public final class a_2 {
  @Nullable
  private static volatile c_2 a;

  /**
   * Uses the stored override when set, otherwise defaultChecker.
   */
  public static boolean a(c_2 defaultChecker) {
    if (defaultChecker == null) throw new NullPointerException("defaultChecker == null");
    // The volatile field is read once, so the null check and the call use the same value.
    c_2 f = a;
    try {
      //noinspection ConstantConditions
      return (f == null) ? defaultChecker.a() : f.a();
    } catch (Exception ex) {
      b_2.a(ex);
      // Needed for the compiler's return path; if b_2.a returns normally, this throws
      // NullPointerException.
      throw null;
    }
  }

}
