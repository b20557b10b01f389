package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * The container handed to a component's factory: it serves only the declared dependencies.
 */
final class x extends a_2 {

  private final Set<Class<?>> a = new HashSet<>();
  private final a_2 b;

  x(e<?> component, a_2 container) {
    for (q dependency : component.a()) {
      a.add(dependency.a());
    }
    this.b = container;
  }

  @Override
  public <T> c.b.b.c.a_2<T> b(Class<T> anInterface) {
    d(anInterface);
    return b.b(anInterface);
  }

  @Override
  public <T> c.b.b.c.a_2<Set<T>> c(Class<T> anInterface) {
    d(anInterface);
    return b.c(anInterface);
  }

  private void d(Class<?> anInterface) {
    if (!a.contains(anInterface)) {
      throw new IllegalArgumentException(
          String.format("Attempting to request an undeclared dependency %s.", anInterface));
    }
  }
}
