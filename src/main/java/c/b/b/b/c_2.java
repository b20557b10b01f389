// Publisher: publishes events to subscribers.
package c.b.b.b;

public interface c_2 {
  /**
   * EventBus implements this and either queues the event or dispatches it.
   */
  void a(a_2<?> event);
}
