/*
 * Pairs one interface with a required flag. Static a(Class) makes a required dependency and static
 * b(Class) an optional one; the private constructor leaves these two as the only ways to create
 * one. e.Builder collects them, while CycleDetector and DeclaredDependencyContainer read the
 * interface through a(). Equality is identity, since equals is not overridden.
 */
package com.google.firebase.components;

/**
 * A dependency of a component on an interface, required or optional.
 */
public final class q {

  private final Class<?> anInterface;
  private final boolean required;

  private q(Class<?> anInterface, boolean required) {
    this.anInterface =
        com.google.android.gms.common.internal.s.a(anInterface, "Null dependency interface.");
    this.required = required;
  }

  /** A required dependency: the runtime fails to start if nothing provides it. */
  public static q a(Class<?> anInterface) {
    return new q(anInterface, true);
  }

  /** An optional dependency: its provider may be null. */
  public static q b(Class<?> anInterface) {
    return new q(anInterface, false);
  }

  /** Returns the interface depended on. */
  public Class<?> a() {
    return anInterface;
  }

  /** Returns whether the dependency is required. */
  public boolean c() {
    return required;
  }

  @Override
  public String toString() {
    return "Dependency{interface=" + anInterface + ", required=" + required + "}";
  }
}
