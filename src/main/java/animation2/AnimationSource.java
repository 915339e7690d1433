/*
 * Supplies a decay animation state for the generic value type T.
 */
package animation2;

import org.jetbrains.annotations.NotNull;

public interface AnimationSource<T> {

  @NotNull DecayAnimationState getAnimationState();
}
