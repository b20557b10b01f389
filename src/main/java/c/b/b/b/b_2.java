// Event handler: receives the events it subscribed to.
package c.b.b.b;

/**
 * Callback run once for each published a_2 whose type it was registered under.
 */
public interface b_2<T> {
  void a(a_2<T> event);
}
