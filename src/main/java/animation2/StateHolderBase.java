/*
 * Base state holder with a snapshot-observable running flag.
 */
package animation2;

import org.jetbrains.annotations.NotNull;

import snapshot.ArrivalTimeScope;

public abstract class StateHolderBase<S> {

  /**
   * Starts false; structural equality means a write of an equal value is skipped.
   */
  public final @NotNull ArrivalTimeScope running = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
