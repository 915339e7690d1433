/*
 * Abstract Releasable whose close calls onRelease; subclasses also define withResource.
 */
package di.binding;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class ReleasableBase implements Releasable {

  public abstract @NotNull Object withResource(@NotNull Object acquire, @NotNull Function0 release);

  public abstract void onRelease();

  /**
   * Final, so every close goes through onRelease.
   */
  @Override public final void close() {
    onRelease();
  }
}
