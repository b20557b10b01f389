package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A provider that provides an instance of a set that contains elements from a set of lazy
 * providers.
 */
final class l implements c.b.b.c.a_2 {

  private final Set a;

  private l(Set components) {
    this.a = components;
  }

  /**
   * Creates a new {@link l} for the given set of components.
   * @param components A set of {@link v}s.
   * @return An instance of {@link l}.
   */
  public static c.b.b.c.a_2 a(Set components) {
    return new l(components);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object get() {
    // A new set is built on every call, so equal objects from different providers become one
    // element.
    Set<Object> instances = new HashSet<>();
    for (v component : (Set<v>) a) {
      instances.add(component.get());
    }
    // Callers get a read-only view, and adding to it throws UnsupportedOperationException.
    return Collections.unmodifiableSet(instances);
  }
}
