/*
 * Pairs an animation's final state with a reason value; both are fixed at construction.
 */
package animation2;

import org.jetbrains.annotations.NotNull;

public final class AnimationResult<T, V extends Texture> {

  public final @NotNull BaseGuidanceInfoViewModel endReason;

  public final @NotNull AnimationState<T, V> endState;

  public AnimationResult(@NotNull AnimationState<T, V> endState, @NotNull BaseGuidanceInfoViewModel endReason) {
    this.endState = endState;
    this.endReason = endReason;
  }

  /**
   * Prints endReason before endState, each through its own toString.
   */
  @Override public final @NotNull String toString() {
    return "AnimationResult(endReason=" + endReason + ", endState=" + endState + ")";
  }
}
