/*
 * Time-based animation that gives a value and a velocity vector at a play time in nanoseconds,
 * along with a duration and a target.
 */
package animation2;

import org.jetbrains.annotations.NotNull;

public interface Animation2<T, V extends Texture> {

  long getDurationNanos();

  @NotNull TwoWayConverter<T, V> getConverter();

  T getTargetValue();

  T getValueFromNanos(long playTimeNanos);

  @NotNull V getVelocityVectorFromNanos(long playTimeNanos);

  /**
   * True once the play time reaches or passes getDurationNanos.
   */
  default boolean hasFinishedAt(long playtimeNanos) {
    return playtimeNanos >= getDurationNanos();
  }

  boolean isFinished();
}
