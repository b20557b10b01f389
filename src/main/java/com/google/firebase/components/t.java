package com.google.firebase.components;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Hands one event to one subscribed handler.
 */
final class t {

  private t() {}

  @SuppressWarnings("unchecked")
  static Runnable a(
      Map.Entry<c.b.b.b.b_2<Object>, Executor> entry, c.b.b.b.a_2<?> event) {
    c.b.b.b.b_2<Object> handler = entry.getKey();
    return () -> handler.a((c.b.b.b.a_2<Object>) event);
  }
}
