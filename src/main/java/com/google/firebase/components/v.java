package com.google.firebase.components;

/**
 * A provider that makes its value once, on the first get(), and keeps it.
 */
final class v<T> implements c.b.b.c.a_2<T> {

  private static final Object a = new Object();

  private volatile Object b = a;
  private volatile c.b.b.c.a_2<T> c;

  v(c.b.b.c.a_2<T> provider) {
    this.c = provider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = b;
    if (result == a) {
      synchronized (this) {
        result = b;
        if (result == a) {
          result = c.get();
          b = result;
          // The value is kept, so the provider is no longer needed.
          c = null;
        }
      }
    }
    return (T) result;
  }
}
