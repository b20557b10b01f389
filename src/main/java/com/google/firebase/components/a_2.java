package com.google.firebase.components;

import java.util.Set;

/**
 * A container that hands out providers of component instances by interface.
 */
public abstract class a_2 {

  /** Returns the provider of the single component that provides anInterface. */
  public abstract <T> c.b.b.c.a_2<T> b(Class<T> anInterface);

  /** Returns the provider of the set of all set components that provide anInterface. */
  public abstract <T> c.b.b.c.a_2<Set<T>> c(Class<T> anInterface);
}
