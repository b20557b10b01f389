package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

/**
 * Provides the empty set for interfaces that no component provides.
 */
final class m {

  private m() {}

  static c.b.b.c.a_2<Set<Object>> a() {
    return Collections::emptySet;
  }
}
