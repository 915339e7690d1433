/*
 * Creates decay animation states from one fixed decay model.
 */
package animation2;

import org.jetbrains.annotations.NotNull;

public final class AnimationSourceProvider<T> implements AnimationSource<T> {

  public final @NotNull Decay decay;

  public AnimationSourceProvider(@NotNull Decay decay) {
    this.decay = decay;
  }

  /**
   * Returns a new state on every call, and each one is built on the same decay.
   */
  @Override public final @NotNull DecayAnimationState getAnimationState() {
    return new DecayAnimationState<>(decay);
  }
}
