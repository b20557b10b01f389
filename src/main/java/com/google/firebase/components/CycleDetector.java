/*
 * Rejects dependency cycles with a depth-first search. detect first indexes every component under
 * each interface it provides, then visits the components in list order. visit follows each
 * dependency to all providers of its interface and marks components in an identity map as on the
 * path (true) or finished (false). Reaching an on-path component again means a cycle; the
 * exception names the stretch of the current path from that component onward.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rejects dependency cycles among components.
 */
final class CycleDetector {

  private CycleDetector() {}

  /**
   * Throws IllegalStateException naming the components of a cycle, if any. A component depends on
   * every component that provides an interface it depends on.
   */
  static void detect(List<e<?>> components) {
    Map<Class<?>, List<e<?>>> providers = new HashMap<>();
    for (e<?> component : components) {
      for (Class<?> anInterface : component.c()) {
        // An interface provided by several components keeps all of them, so each set member is
        // searched.
        providers.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(component);
      }
    }
    // Components on the current path map to true, finished ones to false.
    Map<e<?>, Boolean> visited = new IdentityHashMap<>();
    List<e<?>> path = new ArrayList<>();
    for (e<?> component : components) {
      visit(component, providers, visited, path);
    }
  }

  private static void visit(e<?> component, Map<Class<?>, List<e<?>>> providers,
      Map<e<?>, Boolean> visited, List<e<?>> path) {
    Boolean onPath = visited.get(component);
    if (onPath != null) {
      if (onPath) {
        // Example: with path [A, B, C] and C depending on A, indexOf gives 0 and the cycle
        // reported is [A, B, C].
        List<e<?>> cycle = new ArrayList<>(path.subList(path.indexOf(component), path.size()));
        throw new IllegalStateException("Dependency cycle detected: " + cycle);
      }
      return;
    }
    visited.put(component, true);
    path.add(component);
    for (q dependency : component.a()) {
      List<e<?>> deps = providers.get(dependency.a());
      // Dependencies nobody provides are skipped here. Optional and required ones are both
      // followed when a provider exists.
      if (deps != null) {
        for (e<?> dep : deps) {
          visit(dep, providers, visited, path);
        }
      }
    }
    path.remove(path.size() - 1);
    visited.put(component, false);
  }
}
