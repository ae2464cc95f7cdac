package com.uber.autodispose.android.b;

import androidx.annotation.RestrictTo;

import c.a.s.b_2;

import io.reactivex.android.b.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for Disposables that do cleanup on the main thread. See also {@link
 * c_2}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class d_2 implements b_2 {

  private final AtomicBoolean a = new AtomicBoolean();

  @Override
  public final boolean d() {
    return a.get();
  }

  @Override
  public final void e() {
    // compareAndSet lets only the first e() call run cleanup, even when calls race.
    if (a.compareAndSet(false, true)) {
      if (c_2.a()) {
        a();
      } else {
        // Off the main thread, cleanup is passed to a_2.c().b. d() already reports true before a()
        // runs.
        a_2.c().b(this::a);
      }
    }
  }

  protected abstract void a();

}
