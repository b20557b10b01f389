package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * {@link a_2} that instantiates components.
 */
public class n extends a_2 {
  /**
   * This shared fallback is returned by c(Class) when no component provides an interface, so set
   * requests never return null.
   */
  private static final c.b.b.c.a_2<Set<Object>> a = m.a();

  private final Map<e<?>, v<?>> b;
  private final Map<Class<?>, v<?>> c = new HashMap<>();
  private final Map<Class<?>, v<Set<?>>> d = new HashMap<>();
  private final u e_3;

  /**
   * Creates an instance of n.
   * @param registrars a list of component registrars that will supply components to be managed
   *                   by the runtime.
   * @param additionalComponents additional components to be managed by the runtime.
   */
  public n(
      Executor defaultEventExecutor,
      Iterable<j> registrars,
      e<?>... additionalComponents) {
    b = new HashMap<>();
    e_3 = new u(defaultEventExecutor);
    List<e<?>> components = new ArrayList<>();
    // The event bus is registered as a component before any registrar's, so other components can
    // depend on the interfaces it implements.
    components.add(e.a(
        e_3, u.class, c.b.b.b.d_2.class, c.b.b.b.c_2.class));
    for (j registrar : registrars) {
      components.addAll(registrar.getComponents());
    }
    Collections.addAll(components, additionalComponents);

    p.a(components);

    for (e<?> component : components) {
      // Providers are keyed by the component itself, so when two components are equal only the
      // last provider is kept.
      b.put(component, new v<>(k.a(this, component)));
    }
    // a() fills the single-instance map and then checks required dependencies against it. b() only
    // builds the set providers.
    a();
    b();
  }

  // Indexes the components handed out one by one through b(Class) under each interface they provide.
  private void a() {
    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      if (component.g()) {
        v<?> lazy = entry.getValue();
        for (Class<?> clazz : component.c()) {
          // When two components list the same interface, whichever the HashMap visits last wins.
          c.put(clazz, lazy);
        }
      }
    }
    c();
  }

  // Groups the remaining components by interface, each group served as a set through c(Class).
  private void b() {
    Map<Class<?>, Set<v<?>>> setDeps = new HashMap<>();

    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      if (!component.g()) {
        v<?> lazy = entry.getValue();
        for (Class<?> clazz : component.c()) {
          if (!setDeps.containsKey(clazz)) {
            setDeps.put(clazz, new HashSet<v<?>>());
          }
          setDeps.get(clazz).add(lazy);
        }
      }
    }

    for (Map.Entry<Class<?>, Set<v<?>>> entry : setDeps.entrySet()) {
      Set<v<?>> value = entry.getValue();
      d.put(entry.getKey(), new v<>(l.a(value)));
    }
  }

  // Fails when a required dependency has no registered provider.
  private void c() {

    for (e<?> component : b.keySet()) {
      for (q dependency : component.a()) {
        // Only dependencies whose c() is true are checked, and only against the single-instance
        // map. A provider that b() indexes for sets never satisfies them.
        if (dependency.c() && !c.containsKey(dependency.a())) {
          throw new w(String.format(
              "Unsatisfied dependency for component %s: %s", component, dependency.a()));
        }
      }
    }
  }

  /**
   * Immediately initializes eagerly initialized components, then publishes the events queued
   * until now.
   */
  public void a(boolean appIsDefault) {
    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      v<?> provider = entry.getValue();
      // e() components are always created here. f() components are created only when appIsDefault
      // is true.
      if (component.e() || (component.f() && appIsDefault)) {
        provider.get();
      }
    }
    // Queued events are published after these instances exist, so subscribers registered while
    // they were created still receive them.
    e_3.a();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> c.b.b.c.a_2<T> b(Class<T> anInterface) {
    com.google.android.gms.common.internal.s.a(anInterface, "Null interface requested.");
    // This returns null when no component provides the interface, and callers must handle that.
    return (c.b.b.c.a_2<T>) c.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> c.b.b.c.a_2<Set<T>> c(Class<T> anInterface) {
    v provider = d.get(anInterface);
    if (provider != null) {
      return provider;
    }
    return (c.b.b.c.a_2<Set<T>>) (c.b.b.c.a_2) a;
  }

}
