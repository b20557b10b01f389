/*
 * Lets handlers subscribe to event types and lets publishers post a_2 events. Until
 * publishQueuedEvents runs, a(event) only appends the event to pendingEvents. That call drains the
 * queue exactly once. From then on, a(event) looks up the handlers stored under the event's type
 * and submits one EventDelivery Runnable per handler to that handler's executor. One monitor
 * guards both the subscriber map and the queue, while handler code always runs outside it.
 */
package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements c.b.b.b.d_2, c.b.b.b.c_2 {

  /**
   * Outer key is the event type, and the inner map goes from handler to executor. The outer
   * HashMap is only read or written under the monitor. The inner ConcurrentHashMap may still be
   * iterated by a(event) after the lock is released.
   */
  private final Map<Class<?>, ConcurrentHashMap<c.b.b.b.b_2<Object>, Executor>> subscribers =
      new HashMap<>();
  /**
   * This is non-null while events are being queued. publishQueuedEvents() sets it to null, and
   * from then on events go straight to subscribers.
   */
  private Queue<c.b.b.b.a_2<?>> pendingEvents = new ArrayDeque<>();
  private final Executor defaultExecutor;

  EventBus(Executor defaultExecutor) {
    this.defaultExecutor = defaultExecutor;
  }

  @SuppressWarnings("unchecked")
  private synchronized Set<Map.Entry<c.b.b.b.b_2<Object>, Executor>> subscribersOf(
      c.b.b.b.a_2<?> event) {
    Map<c.b.b.b.b_2<Object>, Executor> map = subscribers.get(event.b());
    if (map == null) {
      // No handler registered under this exact class means no tasks are submitted at all.
      return Collections.emptySet();
    }
    // The entries come from a ConcurrentHashMap, so iterating them after the lock is released does
    // not throw if subscribers are added meanwhile.
    return map.entrySet();
  }

  // Publishes the events queued so far; later events are dispatched immediately.
  void publishQueuedEvents() {
    Queue<c.b.b.b.a_2<?>> pending = null;
    synchronized (this) {
      if (pendingEvents != null) {
        pending = pendingEvents;
        // The queue is swapped out under the lock, so the flush runs once; a second call finds
        // null and returns.
        pendingEvents = null;
      }
    }

    // pendingEvents starts non-null, so the first call always flushes, even an empty queue; every
    // later call stops here.
    if (pending == null) {
      return;
    }

    // ArrayDeque iterates in insertion order, so queued events are dispatched in the order they
    // were published.
    for (c.b.b.b.a_2<?> event : pending) {
      // This runs outside the lock. pendingEvents is already null, so each event is dispatched
      // rather than queued again.
      a(event);
    }
  }

  public void a(final c.b.b.b.a_2<?> event) {
    com.google.android.gms.common.internal.s.a(event);

    synchronized (this) {
      // The check and the enqueue share one lock, so no event can fall between the queue swap and
      // dispatch.
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    for (Map.Entry<c.b.b.b.b_2<Object>, Executor> entry: subscribersOf(event)) {
      // Subscribers are looked up by the exact class key from event.b(), and each one runs on the
      // executor it registered with.
      entry.getValue().execute(EventDelivery.of(entry, event));
    }
  }

  @Override
  public <T> void a(
      Class<T> type,
      c.b.b.b.b_2<? super T> subscriber) {
    // A subscriber registered without an executor uses the default executor passed to the
    // constructor.
    a(type, defaultExecutor, subscriber);
  }

  @SuppressWarnings("unchecked")
  @Override
  public synchronized <T> void a(
      Class<T> type,
      Executor executor,
      c.b.b.b.b_2<? super T> subscriber) {
    com.google.android.gms.common.internal.s.a(type);
    com.google.android.gms.common.internal.s.a(subscriber);
    com.google.android.gms.common.internal.s.a(executor);
    // The first registration for a type creates its inner map, and later ones reuse it.
    if (!subscribers.containsKey(type)) {
      subscribers.put(type, new ConcurrentHashMap<c.b.b.b.b_2<Object>, Executor>());
    }
    // Registering the same subscriber again for a type replaces its executor instead of adding a
    // second entry.
    subscribers.get(type).put((c.b.b.b.b_2<Object>) subscriber, executor);
  }
}
