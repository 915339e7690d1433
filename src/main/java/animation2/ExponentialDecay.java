/*
 * Friction decay in which velocity shrinks by exp(friction*t), with t in seconds. Motion counts as
 * ended when speed falls to the threshold.
 */
package animation2;

public final class ExponentialDecay implements Decay {

  /**
   * Evaluates to 0.1, since 0.1 is above the 1e-7 floor.
   */
  public final float threshold = Math.max(1.0E-7f, Math.abs(0.1f));

  /**
   * Evaluates to -4.2, because max(0.0001, 1) is 1.
   */
  public final float frictionCoefficient = Math.max(0.0001f, 1f) * -4.2f;

  @Override public final float getThreshold() {
    return threshold;
  }

  @Override public final long getDurationNanos(float initialVelocity) {
    // Milliseconds for speed to fall from |v| to the threshold, truncated and then scaled to
    // nanoseconds. For v=1: ln(0.1)*1000/-4.2 is about 548 ms.
    return (long) ((float) Math.log(threshold / Math.abs(initialVelocity)) * 1000.0f / frictionCoefficient) * 1000000L;
  }

  @Override public final float getTargetValue(float initialValue, float initialVelocity) {
    // Speeds at or below the threshold stay put, which also keeps zero velocity out of the
    // division below.
    if (Math.abs(initialVelocity) <= threshold) {
      return initialValue;
    }
    double log = Math.log(Math.abs(threshold / initialVelocity));
    // The exponent reduces to log, so powedAlpha is threshold/|v| up to rounding.
    double powedAlpha = Math.exp(frictionCoefficient * (log / frictionCoefficient * 1000) / 1000.0f);
    return (initialValue - (initialVelocity / frictionCoefficient)) + ((initialVelocity / frictionCoefficient) * (float) powedAlpha);
  }

  @Override public final float getValueFromNanos(long playTimeNanos, float initialValue) {
    // Integer division cuts play time to whole milliseconds before it is converted to seconds.
    return initialValue * (float) Math.exp(playTimeNanos / 1000000L / 1000.0f * frictionCoefficient);
  }

  @Override public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float initialVelocity) {
    double exp = Math.exp(((frictionCoefficient * (playTimeNanos / 1000000)) / 1000.0f));
    return initialVelocity * (float) exp;
  }
}
