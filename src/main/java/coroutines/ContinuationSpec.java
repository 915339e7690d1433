/*
 * Bundles a scope with three callbacks: completion, result transform and an optional factory for
 * cancellation handlers. All of them are fixed at construction.
 */
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import clauses.CancelFunction;
import clauses.Scope;

public final class ContinuationSpec<Q> {

  public final @NotNull Scope scope;

  public final @NotNull Function3<Object, Continuation2<?>, Object, Unit> onComplete;

  public final @NotNull Function3<Object, Object, Object, Object> transform;

  /**
   * Null if the constructor received null. Otherwise it maps a continuation and two values to a
   * Throwable handler.
   */
  public final @Nullable Function3<Continuation2<?>, Object, Object, Function1<Throwable, Unit>> onCancellation;

  public ContinuationSpec(
      @NotNull Scope scope,
      @NotNull Function3 onComplete,
      @NotNull Function3 transform,
      @Nullable CancelFunction onCancellation) {
    this.scope = scope;
    this.onComplete = onComplete;
    this.transform = transform;
    // The cast to raw Function3 throws at construction if the object is not one; the generic types
    // themselves are never checked.
    this.onCancellation = (Function3<Continuation2<?>, Object, Object, Function1<Throwable, Unit>>) (Function3) onCancellation;
  }
}
