// Provider: hands out an instance of T.
package c.b.b.c;

/**
 * Cached by LazyProvider and rebuilt on every get by FactoryProvider; SetProvider returns a new
 * set each call.
 */
public interface a_2<T> {
  T get();
}
