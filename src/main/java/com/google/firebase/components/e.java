package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A component: the interfaces it provides, its dependencies, its factory, when it is created and
 * whether it is a single value or a set member.
 */
public final class e<T> {

  /** Creates the component's instance from a container of its dependencies. */
  public interface Factory<T> {
    T a(a_2 container);
  }

  private static final int LAZY = 0;
  private static final int ALWAYS_EAGER = 1;
  private static final int EAGER_IN_DEFAULT_APP = 2;

  private final Set<Class<? super T>> a;
  private final Set<q> b;
  private final Factory<T> c;
  private final int d;
  private final boolean f;

  private e(Set<Class<? super T>> interfaces, Set<q> dependencies, Factory<T> factory,
      int eagerness, boolean single) {
    this.a = Collections.unmodifiableSet(interfaces);
    this.b = Collections.unmodifiableSet(dependencies);
    this.c = factory;
    this.d = eagerness;
    this.f = single;
  }

  /** Returns a builder of a component that provides the given interfaces. */
  @SafeVarargs
  public static <T> Builder<T> builder(
      Class<T> anInterface, Class<? super T>... additionalInterfaces) {
    return new Builder<>(anInterface, additionalInterfaces);
  }

  /** Returns a lazy single-value component whose factory returns instance. */
  @SafeVarargs
  public static <T> e<T> a(T instance, Class<? super T>... interfaces) {
    com.google.android.gms.common.internal.s.a(instance, "Null instance.");
    Set<Class<? super T>> provided = new LinkedHashSet<>(Arrays.asList(interfaces));
    return new e<>(provided, new HashSet<q>(), container -> instance, LAZY, true);
  }

  /** Returns the provided interfaces. */
  public Set<Class<? super T>> c() {
    return a;
  }

  /** Returns the dependencies. */
  public Set<q> a() {
    return b;
  }

  /** Returns the factory. */
  public Factory<T> b() {
    return c;
  }

  /** Returns whether the component is always created eagerly. */
  public boolean e() {
    return d == ALWAYS_EAGER;
  }

  /** Returns whether the component is created eagerly only in the default app. */
  public boolean f() {
    return d == EAGER_IN_DEFAULT_APP;
  }

  /** Returns true for a single value, false for a set member. */
  public boolean g() {
    return f;
  }

  @Override
  public String toString() {
    return "Component<" + a + ">{dependencies=" + b + "}";
  }

  /** Declares a component. */
  public static final class Builder<T> {
    private final Set<Class<? super T>> a = new LinkedHashSet<>();
    private final Set<q> b = new LinkedHashSet<>();
    private Factory<T> c;
    private int d = LAZY;
    private boolean f = true;

    @SafeVarargs
    private Builder(Class<T> anInterface, Class<? super T>... additionalInterfaces) {
      a.add(com.google.android.gms.common.internal.s.a(anInterface, "Null interface."));
      for (Class<? super T> iface : additionalInterfaces) {
        a.add(com.google.android.gms.common.internal.s.a(iface, "Null interface."));
      }
    }

    /** Adds a dependency. */
    public Builder<T> a(q dependency) {
      b.add(com.google.android.gms.common.internal.s.a(dependency, "Null dependency."));
      return this;
    }

    /** Sets the factory. */
    public Builder<T> a(Factory<T> factory) {
      c = com.google.android.gms.common.internal.s.a(factory, "Null factory.");
      return this;
    }

    /** Makes the component always created eagerly. */
    public Builder<T> alwaysEager() {
      d = ALWAYS_EAGER;
      return this;
    }

    /** Makes the component created eagerly only in the default app. */
    public Builder<T> eagerInDefaultApp() {
      d = EAGER_IN_DEFAULT_APP;
      return this;
    }

    /** Makes the component a member of the set of its interfaces instead of a single value. */
    public Builder<T> intoSet() {
      f = false;
      return this;
    }

    /** Builds the component; a factory must have been set. */
    public e<T> build() {
      if (c == null) {
        throw new IllegalStateException("Missing factory for component " + a);
      }
      return new e<>(new LinkedHashSet<>(a), new LinkedHashSet<>(b), c, d, f);
    }
  }
}
