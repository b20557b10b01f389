/*
 * Exercises class n by building it with an executor, j registrars and components, then checking
 * single and set lookups, required and optional dependencies, cycle rejection, the
 * declared-dependency guard, eager creation and queued event delivery. RecordingExecutor runs each
 * task at once on the calling thread and records it, so the effects can be asserted right after
 * the triggering call.
 */
package com.google.firebase.components;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;

public class ComponentRuntimeTest {

  static class Engine {}

  static class Car {
    final Engine engine;

    Car(Engine engine) {
      this.engine = engine;
    }
  }

  /** Runs each task at once and counts them. */
  static class RecordingExecutor implements Executor {
    /**
     * Kept so a test can count how many deliveries reached each executor.
     */
    final List<Runnable> tasks = new ArrayList<>();

    @Override
    public void execute(Runnable task) {
      tasks.add(task);
      task.run();
    }
  }

  private static n runtime(e<?>... components) {
    // Each call gets a fresh RecordingExecutor that no test reads back, and no registrars.
    return new n(new RecordingExecutor(), Collections.<j>emptyList(), components);
  }

  @Test
  public void runtimeServesSingleAndSetComponentsFromRegistrar() {
    j registrar = () -> Arrays.<e<?>>asList(
        e.builder(Engine.class).a(c -> new Engine()).build(),
        e.builder(Car.class).a(q.a(Engine.class))
            .a(c -> new Car(c.b(Engine.class).get())).build());
    n runtime = new n(new RecordingExecutor(), Collections.singletonList(registrar),
        e.builder(String.class).intoSet().a(c -> "one").build(),
        e.builder(String.class).intoSet().a(c -> "two").build());

    Engine engine = runtime.b(Engine.class).get();
    // Car's factory fetches Engine through its container, so the same Engine must come back both
    // ways; the single value must be cached.
    assertSame(engine, runtime.b(Car.class).get().engine);
    // The two intoSet components for String must come back together as one set holding both
    // values.
    assertEquals(new HashSet<>(Arrays.asList("one", "two")), runtime.c(String.class).get());
    // Nothing provides Integer, yet the set lookup must give an empty set rather than fail.
    assertTrue(runtime.c(Integer.class).get().isEmpty());
  }

  @Test
  public void missingRequiredDependencyFailsButOptionalIsFine() {
    // A required dependency with no provider must make construction itself throw w.
    assertThrows(w.class,
        () -> runtime(e.builder(Car.class).a(q.a(Engine.class)).a(c -> new Car(null)).build()));

    // The assertion below holds only if c.b(Engine.class) returns null for the unprovided optional
    // dependency.
    n runtime = runtime(e.builder(Car.class).a(q.b(Engine.class))
        .a(c -> new Car(c.b(Engine.class) == null ? null : new Engine())).build());
    assertNull(runtime.b(Car.class).get().engine);
  }

  @Test
  public void cycleIsRejected() {
    // Engine depends optionally on Car and Car requires Engine; the optional edge still closes the
    // cycle, and the message must name both.
    IllegalStateException thrown = assertThrows(IllegalStateException.class,
        () -> runtime(
            e.builder(Engine.class).a(q.b(Car.class)).a(c -> new Engine()).build(),
            e.builder(Car.class).a(q.a(Engine.class)).a(c -> new Car(null)).build()));
    assertTrue(thrown.getMessage().contains("Engine"));
    assertTrue(thrown.getMessage().contains("Car"));
  }

  @Test
  public void factoryCannotRequestUndeclaredInterface() {
    n runtime = runtime(
        e.builder(Engine.class).a(c -> new Engine()).build(),
        e.builder(Car.class).a(c -> new Car(c.b(Engine.class).get())).build());
    // Car's factory asks for an Engine it never declared; the failure must come from get(), when
    // the factory runs, not from construction.
    assertThrows(IllegalArgumentException.class, () -> runtime.b(Car.class).get());
  }

  @Test
  public void eagerComponentsAreCreatedByInitialization() {
    List<Object> created = new ArrayList<>();
    e<?> always = e.builder(String.class).alwaysEager().a(c -> log(created, "always")).build();
    e<?> inDefault = e.builder(Integer.class).eagerInDefaultApp().a(c -> log(created, 1)).build();
    e<?> lazy = e.builder(Long.class).a(c -> log(created, 2L)).build();

    // With false, only the always-eager factory may have run; the lazy Long factory must not run
    // in either case.
    runtime(always, inDefault, lazy).a(false);
    assertEquals(Arrays.asList("always"), created);

    created.clear();
    // With true, the default-app component joins it; comparing sets ignores creation order.
    runtime(always, inDefault, lazy).a(true);
    assertEquals(new HashSet<>(Arrays.asList("always", 1)), new HashSet<>(created));
  }

  /**
   * Records value and returns it, so a factory can log its own creation in one expression.
   */
  private static <T> T log(List<Object> created, T value) {
    created.add(value);
    return value;
  }

  @Test
  public void queuedEventsReachSubscribersOnTheirExecutorsAfterInitialization() {
    RecordingExecutor defaultExecutor = new RecordingExecutor();
    RecordingExecutor ownExecutor = new RecordingExecutor();
    n runtime = new n(defaultExecutor, Collections.<j>emptyList());
    List<String> onDefault = new ArrayList<>();
    List<String> onOwn = new ArrayList<>();
    // The test relies on n serving d_2 and c_2 even though no components were passed in.
    c.b.b.b.d_2 subscriber = runtime.b(c.b.b.b.d_2.class).get();
    subscriber.a(String.class, event -> onDefault.add(event.a()));
    subscriber.a(String.class, ownExecutor, event -> onOwn.add(event.a()));

    runtime.b(c.b.b.b.c_2.class).get().a(new c.b.b.b.a_2<>(String.class, "hello"));
    // Published before a(false), so nothing may have reached either handler yet.
    assertTrue(onDefault.isEmpty() && onOwn.isEmpty());

    runtime.a(false);
    assertEquals(Collections.singletonList("hello"), onDefault);
    assertEquals(Collections.singletonList("hello"), onOwn);
    // One task per executor: each handler ran once, on the executor it registered with.
    assertEquals(1, defaultExecutor.tasks.size());
    assertEquals(1, ownExecutor.tasks.size());
  }
}
