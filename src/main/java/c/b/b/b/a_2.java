// Event: a payload published under its type.
package c.b.b.b;

public final class a_2<T> {

  private final Class<T> a;
  private final T b;

  public a_2(Class<T> type, T payload) {
    this.a = com.google.android.gms.common.internal.s.a(type);
    this.b = com.google.android.gms.common.internal.s.a(payload);
  }

  /** Returns the type the event is published under. */
  public Class<T> b() {
    return a;
  }

  /** Returns the payload. */
  public T a() {
    return b;
  }

  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", a, b);
  }
}
