// Subscriber registry: registers handlers for an event type.
package c.b.b.b;

import java.util.concurrent.Executor;

/**
 * Handlers accept a supertype of T, so one handler typed on Object can serve several types if it
 * is registered under each.
 */
public interface d_2 {

  /** Subscribes a handler that runs on the default executor. */
  <T> void a(Class<T> type, b_2<? super T> handler);

  /** Subscribes a handler that runs on the given executor. */
  <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
