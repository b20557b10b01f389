/*
 * Wraps a container so a factory can reach only the interfaces its component declared. The
 * constructor copies each dependency's interface into a set, and both b and c check that set
 * before forwarding to the wrapped container.
 */
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * The container handed to a component's factory: it serves only the declared dependencies.
 */
final class DeclaredDependencyContainer extends a_2 {

  private final Set<Class<?>> declared = new HashSet<>();
  private final a_2 container;

  DeclaredDependencyContainer(e<?> component, a_2 container) {
    for (q dependency : component.a()) {
      declared.add(dependency.a());
    }
    this.container = container;
  }

  @Override
  public <T> c.b.b.c.a_2<T> b(Class<T> anInterface) {
    checkDeclared(anInterface);
    return container.b(anInterface);
  }

  @Override
  public <T> c.b.b.c.a_2<Set<T>> c(Class<T> anInterface) {
    checkDeclared(anInterface);
    return container.c(anInterface);
  }

  private void checkDeclared(Class<?> anInterface) {
    // Optional dependencies count as declared too. Any other interface throws before the wrapped
    // container is asked.
    if (!declared.contains(anInterface)) {
      throw new IllegalArgumentException(
          String.format("Attempting to request an undeclared dependency %s.", anInterface));
    }
  }
}
