/*
 * Caches the first result of the wrapped provider with double-checked locking on the volatile
 * value field. The private UNSET marker, not null, means "not yet made", so a null result is
 * cached as well and never recomputed.
 */
package com.google.firebase.components;

/**
 * A provider that makes its value once, on the first get(), and keeps it.
 */
final class LazyProvider<T> implements c.b.b.c.a_2<T> {

  private static final Object UNSET = new Object();

  private volatile Object value = UNSET;
  private volatile c.b.b.c.a_2<T> provider;

  LazyProvider(c.b.b.c.a_2<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          // If this throws, value stays UNSET and provider is kept, so the next get() tries again.
          result = provider.get();
          value = result;
          // The value is kept, so the provider is no longer needed.
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
