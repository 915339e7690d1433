/*
 * One-dimensional decay model: target, value and velocity at a nanosecond play time, plus duration
 * and threshold.
 */
package animation2;

public interface Decay {

  float getTargetValue(float initialValue, float initialVelocity);

  float getVelocityFromNanos(long playTimeNanos, float initialValue, float initialVelocity);

  float getValueFromNanos(long playTimeNanos, float initialValue);

  long getDurationNanos(float initialVelocity);

  float getThreshold();
}
