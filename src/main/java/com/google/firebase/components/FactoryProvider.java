/*
 * Runs a component's factory on every get(), each time handing it a fresh
 * DeclaredDependencyContainer over the n given to of(). The factory can therefore reach only the
 * interfaces its component declared. Nothing is cached here.
 */
package com.google.firebase.components;

/**
 * A provider that instantiates components. It injects dependencies into the component when requested.
 */
final class FactoryProvider implements c.b.b.c.a_2 {

  /**
   * This provider keeps no instance; n wraps it in a LazyProvider.
   */
  private final n runtime;
  private final e component;

  /**
   * Private, so instances are created only through of().
   */
  private FactoryProvider(n runtime, e component) {
    this.runtime = runtime;
    this.component = component;
  }

  /**
   * Creates a new {@link FactoryProvider} from the given component and runtime.
   * @param runtime the {@link n} that has all the dependencies of this component.
   * @param component the component that is lazily instantiated by this provider.
   * @return An instance of {@link FactoryProvider}.
   */
  public static c.b.b.c.a_2 of(n runtime, e component) {
    return new FactoryProvider(runtime, component);
  }

  /**
   * If the factory throws, the exception reaches the caller of get() unchanged.
   */
  @Override
  public Object get() {
    // Each call runs the component's creation step again.
    return component.b().a(new DeclaredDependencyContainer(component, runtime));
  }
}
