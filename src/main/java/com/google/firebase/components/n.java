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
  private static final c.b.b.c.a_2<Set<Object>> EMPTY_SET_PROVIDER = EmptySetProvider.create();

  private final Map<e<?>, LazyProvider<?>> componentProviders;
  private final Map<Class<?>, LazyProvider<?>> singleProviders = new HashMap<>();
  private final Map<Class<?>, LazyProvider<Set<?>>> setProviders = new HashMap<>();
  private final EventBus eventBus;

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
    componentProviders = new HashMap<>();
    eventBus = new EventBus(defaultEventExecutor);
    List<e<?>> components = new ArrayList<>();
    // The event bus is registered as a component before any registrar's, so other components can
    // depend on the interfaces it implements.
    components.add(e.a(
        eventBus, EventBus.class, c.b.b.b.d_2.class, c.b.b.b.c_2.class));
    for (j registrar : registrars) {
      components.addAll(registrar.getComponents());
    }
    Collections.addAll(components, additionalComponents);

    CycleDetector.detect(components);

    for (e<?> component : components) {
      // Providers are keyed by the component itself, so when two components are equal only the
      // last provider is kept.
      componentProviders.put(component, new LazyProvider<>(FactoryProvider.of(this, component)));
    }
    // indexSingleComponents() fills the single-instance map and then checks required dependencies
    // against it. indexSetComponents() only builds the set providers.
    indexSingleComponents();
    indexSetComponents();
  }

  // Indexes the components handed out one by one through b(Class) under each interface they provide.
  private void indexSingleComponents() {
    for (Map.Entry<e<?>, LazyProvider<?>> entry : componentProviders.entrySet()) {
      e<?> component = entry.getKey();
      if (component.g()) {
        LazyProvider<?> lazy = entry.getValue();
        for (Class<?> clazz : component.c()) {
          // When two components list the same interface, whichever the HashMap visits last wins.
          singleProviders.put(clazz, lazy);
        }
      }
    }
    checkRequiredDependencies();
  }

  // Groups the remaining components by interface, each group served as a set through c(Class).
  private void indexSetComponents() {
    Map<Class<?>, Set<LazyProvider<?>>> setDeps = new HashMap<>();

    for (Map.Entry<e<?>, LazyProvider<?>> entry : componentProviders.entrySet()) {
      e<?> component = entry.getKey();
      if (!component.g()) {
        LazyProvider<?> lazy = entry.getValue();
        for (Class<?> clazz : component.c()) {
          if (!setDeps.containsKey(clazz)) {
            setDeps.put(clazz, new HashSet<LazyProvider<?>>());
          }
          setDeps.get(clazz).add(lazy);
        }
      }
    }

    for (Map.Entry<Class<?>, Set<LazyProvider<?>>> entry : setDeps.entrySet()) {
      Set<LazyProvider<?>> value = entry.getValue();
      setProviders.put(entry.getKey(), new LazyProvider<>(SetProvider.of(value)));
    }
  }

  // Fails when a required dependency has no registered provider.
  private void checkRequiredDependencies() {

    for (e<?> component : componentProviders.keySet()) {
      for (q dependency : component.a()) {
        // Only dependencies whose c() is true are checked, and only against the single-instance
        // map. A provider that indexSetComponents() indexes for sets never satisfies them.
        if (dependency.c() && !singleProviders.containsKey(dependency.a())) {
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
    for (Map.Entry<e<?>, LazyProvider<?>> entry : componentProviders.entrySet()) {
      e<?> component = entry.getKey();
      LazyProvider<?> provider = entry.getValue();
      // e() components are always created here. f() components are created only when appIsDefault
      // is true.
      if (component.e() || (component.f() && appIsDefault)) {
        provider.get();
      }
    }
    // Queued events are published after these instances exist, so subscribers registered while
    // they were created still receive them.
    eventBus.publishQueuedEvents();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> c.b.b.c.a_2<T> b(Class<T> anInterface) {
    com.google.android.gms.common.internal.s.a(anInterface, "Null interface requested.");
    // This returns null when no component provides the interface, and callers must handle that.
    return (c.b.b.c.a_2<T>) singleProviders.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> c.b.b.c.a_2<Set<T>> c(Class<T> anInterface) {
    LazyProvider provider = setProviders.get(anInterface);
    if (provider != null) {
      return provider;
    }
    return (c.b.b.c.a_2<Set<T>>) (c.b.b.c.a_2) EMPTY_SET_PROVIDER;
  }

}
