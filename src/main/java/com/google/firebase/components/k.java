package com.google.firebase.components;

/**
 * A provider that instantiates components. It injects dependencies into the component when requested.
 */
final class k implements c.b.b.c.a_2 {

  /**
   * This provider keeps no instance; n wraps it in a v.
   */
  private final n a;
  private final e b;

  private k(n runtime, e component) {
    this.a = runtime;
    this.b = component;
  }

  /**
   * Creates a new {@link k} from the given component and runtime.
   * @param runtime the {@link n} that has all the dependencies of this component.
   * @param component the component that is lazily instantiated by this provider.
   * @return An instance of {@link k}.
   */
  public static c.b.b.c.a_2 a(n runtime, e component) {
    return new k(runtime, component);
  }

  @Override
  public Object get() {
    // Each call runs the component's creation step again.
    return b.b().a(new x(b, a));
  }
}
