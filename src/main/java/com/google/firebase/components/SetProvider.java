/*
 * Gathers the current values of a set of LazyProviders into a new HashSet on every get(), returned
 * as an unmodifiable view. The set given to of() is stored as is, not copied, so members added to
 * it later appear in later results. An empty set yields an empty result.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A provider that provides an instance of a set that contains elements from a set of lazy
 * providers.
 */
final class SetProvider implements c.b.b.c.a_2 {

  private final Set providers;

  private SetProvider(Set components) {
    this.providers = components;
  }

  /**
   * Creates a new {@link SetProvider} for the given set of components.
   * @param components A set of {@link LazyProvider}s.
   * @return An instance of {@link SetProvider}.
   */
  public static c.b.b.c.a_2 of(Set components) {
    return new SetProvider(components);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object get() {
    // A new set is built on every call, so equal objects from different providers become one
    // element.
    Set<Object> instances = new HashSet<>();
    // Every member must be a LazyProvider; any other element makes this cast fail with
    // ClassCastException during the loop.
    for (LazyProvider component : (Set<LazyProvider>) providers) {
      instances.add(component.get());
    }
    // Callers get a read-only view, and adding to it throws UnsupportedOperationException.
    return Collections.unmodifiableSet(instances);
  }
}
