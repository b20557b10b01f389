/*
 * Builds the Runnable that EventBus hands to an executor: it takes the handler out of the map
 * entry once and, when run, calls it with the event cast unchecked to a_2 of Object.
 */
package com.google.firebase.components;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Hands one event to one subscribed handler.
 */
final class EventDelivery {

  private EventDelivery() {}

  @SuppressWarnings("unchecked")
  static Runnable of(
      Map.Entry<c.b.b.b.b_2<Object>, Executor> entry, c.b.b.b.a_2<?> event) {
    c.b.b.b.b_2<Object> handler = entry.getKey();
    return () -> handler.a((c.b.b.b.a_2<Object>) event);
  }
}
