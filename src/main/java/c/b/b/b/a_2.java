// Event: a payload published under its type.
package c.b.b.b;

/**
 * Pairs a class key with a payload. Subscribers are found by the class passed in, not by the
 * payload's runtime class, so a subclass payload published under its superclass reaches only
 * handlers of the superclass.
 */
public final class a_2<T> {

  private final Class<T> type;
  private final T payload;

  public a_2(Class<T> type, T payload) {
    this.type = com.google.android.gms.common.internal.s.a(type);
    this.payload = com.google.android.gms.common.internal.s.a(payload);
  }

  /** Returns the type the event is published under. */
  public Class<T> b() {
    return type;
  }

  /** Returns the payload. */
  public T a() {
    return payload;
  }

  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", type, payload);
  }
}
