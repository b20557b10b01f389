/*
 * Returns a provider whose get() always gives the JDK's shared immutable empty set.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

/**
 * Provides the empty set for interfaces that no component provides.
 */
final class EmptySetProvider {

  private EmptySetProvider() {}

  static c.b.b.c.a_2<Set<Object>> create() {
    return Collections::emptySet;
  }
}
