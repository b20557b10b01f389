/*
 * Describes one component: the interfaces it provides, the q dependencies it needs, the Factory
 * that builds it, an eagerness code, and whether it is a single value or a set member. Builder
 * collects these in insertion-ordered sets, and build() copies them into a new e, whose
 * constructor wraps them as unmodifiable views. The static a(instance, ...) makes a ready lazy
 * single component with no dependencies whose factory always returns the given object. e(), f()
 * and g() expose the eagerness and the single flag to readers.
 */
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

  /**
   * Only these three values are ever stored. LAZY reads false from both e() and f().
   */
  private static final int LAZY = 0;
  private static final int ALWAYS_EAGER = 1;
  private static final int EAGER_IN_DEFAULT_APP = 2;

  private final Set<Class<? super T>> interfaces;
  private final Set<q> dependencies;
  private final Factory<T> factory;
  private final int eagerness;
  private final boolean single;

  private e(Set<Class<? super T>> interfaces, Set<q> dependencies, Factory<T> factory,
      int eagerness, boolean single) {
    // build() always passes fresh copies, so these views stay fixed even if the same Builder is
    // changed and built again.
    this.interfaces = Collections.unmodifiableSet(interfaces);
    this.dependencies = Collections.unmodifiableSet(dependencies);
    this.factory = factory;
    this.eagerness = eagerness;
    this.single = single;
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
    // The lambda captures instance and ignores the container, so every factory call returns that
    // same object.
    return new e<>(provided, new HashSet<q>(), container -> instance, LAZY, true);
  }

  /** Returns the provided interfaces. */
  public Set<Class<? super T>> c() {
    return interfaces;
  }

  /** Returns the dependencies. */
  public Set<q> a() {
    return dependencies;
  }

  /** Returns the factory. */
  public Factory<T> b() {
    return factory;
  }

  /** Returns whether the component is always created eagerly. */
  public boolean e() {
    return eagerness == ALWAYS_EAGER;
  }

  /** Returns whether the component is created eagerly only in the default app. */
  public boolean f() {
    return eagerness == EAGER_IN_DEFAULT_APP;
  }

  /** Returns true for a single value, false for a set member. */
  public boolean g() {
    return single;
  }

  @Override
  public String toString() {
    return "Component<" + interfaces + ">{dependencies=" + dependencies + "}";
  }

  /** Declares a component. */
  public static final class Builder<T> {
    /**
     * Insertion order is kept, so c() and toString list the interfaces in the order given, the
     * first builder argument first.
     */
    private final Set<Class<? super T>> interfaces = new LinkedHashSet<>();
    /**
     * q does not override equals, so two separate q.a(X) calls add two entries; only the same q
     * object is kept once.
     */
    private final Set<q> dependencies = new LinkedHashSet<>();
    private Factory<T> factory;
    private int eagerness = LAZY;
    private boolean single = true;

    @SafeVarargs
    private Builder(Class<T> anInterface, Class<? super T>... additionalInterfaces) {
      interfaces.add(com.google.android.gms.common.internal.s.a(anInterface, "Null interface."));
      for (Class<? super T> iface : additionalInterfaces) {
        interfaces.add(com.google.android.gms.common.internal.s.a(iface, "Null interface."));
      }
    }

    /** Adds a dependency. */
    public Builder<T> a(q dependency) {
      dependencies.add(com.google.android.gms.common.internal.s.a(dependency, "Null dependency."));
      return this;
    }

    /** Sets the factory. */
    public Builder<T> a(Factory<T> factory) {
      this.factory = com.google.android.gms.common.internal.s.a(factory, "Null factory.");
      return this;
    }

    /** Makes the component always created eagerly. */
    public Builder<T> alwaysEager() {
      // alwaysEager and eagerInDefaultApp write one field, so whichever is called last wins.
      eagerness = ALWAYS_EAGER;
      return this;
    }

    /** Makes the component created eagerly only in the default app. */
    public Builder<T> eagerInDefaultApp() {
      eagerness = EAGER_IN_DEFAULT_APP;
      return this;
    }

    /** Makes the component a member of the set of its interfaces instead of a single value. */
    public Builder<T> intoSet() {
      // Nothing on the Builder sets single back to true.
      single = false;
      return this;
    }

    /** Builds the component; a factory must have been set. */
    public e<T> build() {
      // Interfaces and dependencies are already complete at this point; only a missing factory is
      // rejected, and it is rejected here rather than when the component is first used.
      if (factory == null) {
        throw new IllegalStateException("Missing factory for component " + interfaces);
      }
      return new e<>(new LinkedHashSet<>(interfaces), new LinkedHashSet<>(dependencies), factory,
          eagerness, single);
    }
  }
}
