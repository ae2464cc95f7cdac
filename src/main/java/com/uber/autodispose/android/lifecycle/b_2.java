package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import b.g.a.n;
import b.g.a.q.d_2;
import b.g.a.q.e_2;
import b.g.a.q.g_2;
import b.g.a.q.h_2;

import c.a.k;

/**
 * An implementation of {@link g_2} for Android Architecture Lifecycle components.
 */
public final class b_2 implements g_2<Lifecycle.Event> {

  static {
    // Default mapping from the latest lifecycle event to the event that ends the scope.
    d_2<Lifecycle.Event> defaultCorrespondingEvents =
        event -> {
          switch (event) {
            case ON_CREATE:
              return Lifecycle.Event.ON_DESTROY;
            case ON_START:
              return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
              return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
              return Lifecycle.Event.ON_STOP;
            // ON_STOP, ON_DESTROY and ON_ANY have no later ending event, so they throw.
            default:
              throw new e_2("Lifecycle has ended! Last event was " + event);
          }
        };
  }

  private final d_2<Lifecycle.Event> a_5;
  private final LifecycleEventsObservable b_4;

  /**
   * Private; instances come from e, f or g.
   */
  private b_2(
      Lifecycle lifecycle,
      d_2<Lifecycle.Event> correspondingEvents) {
    this.b_4 = new LifecycleEventsObservable(lifecycle);
    this.a_5 = correspondingEvents;
  }

  /**
   * Constructs an instance that simply disposes at the given event.
   *
   * @param lifecycle the lifecycle to bind to.
   * @param event the event to dispose at.
   * @return provider instance.
   */
  public static b_2 e(
      Lifecycle lifecycle,
      Lifecycle.Event event) {
    // The function ignores the latest event and always ends the scope at the given event.
    return f(lifecycle, new b_3(event));
  }

  /**
   * Constructs an instance with the given {@code correspondingEvents} function, which will receive
   * the latest event and return the event which we should stop on.
   *
   * @param lifecycle the lifecycle to bind to.
   * @param correspondingEvents function to map to the corresponding event.
   * @return provider instance.
   */
  public static b_2 f(
      Lifecycle lifecycle,
      d_2<Lifecycle.Event> correspondingEvents) {
    return new b_2(lifecycle, correspondingEvents);
  }

  /**
   * Creates a provider based on the given owner.
   *
   * @param owner owner to follow events for.
   * @param scopeEnd event when scope should end.
   * @return provider instance.
   */
  public static b_2 g(LifecycleOwner owner, Lifecycle.Event scopeEnd) {
    // Reads the owner's lifecycle once, at creation.
    return e(owner.getLifecycle(), scopeEnd);
  }

  @Override
  public k<Lifecycle.Event> b() {
    // The observable built in the constructor is returned itself, not a new stream per call.
    return b_4;
  }

  @Override
  public d_2<Lifecycle.Event> c() {
    return a_5;
  }

  @Override
  public c.a.d_2 d() {
    return h_2.c(this);
  }

  @Override
  public Lifecycle.Event a() {
    // N() runs before O() reads the last event; keep this order.
    b_4.N();
    return b_4.O();
  }

  private static class b_3 implements d_2<Lifecycle.Event> {

    private final Lifecycle.Event a;

    b_3(Lifecycle.Event event) {
      this.a = event;
    }

    @Override
    public Lifecycle.Event apply(Lifecycle.Event e) throws n {
      // Returns the fixed event whatever e is.
      return a;
    }
  }
}
