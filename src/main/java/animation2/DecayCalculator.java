/*
 * Evaluates a damped spring that settles on offset. It chooses the overdamped, underdamped or
 * critically damped closed form from dampingRatio, then packs position and velocity into one long.
 */
package animation2;

public final class DecayCalculator {

  public float dampingRatio;

  public double angularFrequency;

  public float offset;

  /**
   * Returns the position in the upper 32 bits and the velocity in the lower 32 bits,
   * both as raw float bits.
   */
  public final long computeValue(long playTimeNanos, float initialValue, float initialVelocity) {
    // Displacement from the rest point offset; the closed forms solve for this value, and offset
    // is added back at the end.
    double dif0 = initialValue - offset;
    // Dividing nanoseconds by 1000 puts t in microseconds, so angularFrequency must be per
    // microsecond.
    double t = (double) playTimeNanos / 1000.0;
    double dr = dampingRatio;
    double dampingSquared = dr * dr;
    double w = angularFrequency;
    double alpha = -dr * w;
    double pos;
    double vel;
    // Overdamped case (ratio above 1): two real decay rates, alpha plus and minus beta, with
    // coefficients fitted to the initial displacement and velocity.
    if (dr > 1f) {
      double beta = w * Math.sqrt(dampingSquared - 1);
      double powedAlpha1 = alpha + beta;
      double powedAlpha2 = alpha - beta;
      double powedAlpha =   (powedAlpha2 * dif0 - initialVelocity) / (powedAlpha2 - powedAlpha1);
      double powedAlpha3 = dif0 - powedAlpha;
      pos = powedAlpha3 * Math.exp(t * powedAlpha2) + powedAlpha * Math.exp(t * powedAlpha1);
      vel = powedAlpha3 * powedAlpha2 * Math.exp(t * powedAlpha2) + powedAlpha * powedAlpha1 * Math
          .exp(t * powedAlpha1);
    } else if (dr != 1f) {
      double beta = 1;
      double exp3 = w * Math.sqrt(beta - dampingSquared);
      double beta2 = beta / exp3;
      double powedAlpha = (-alpha * dif0 + initialVelocity) * beta2;
      double cosBeta = exp3;
      double cosAlpha = t * alpha;
      double powedAlpha2 = Math.exp(cosAlpha);
      double powedAlpha3 = dif0 * Math.cos(cosBeta * t);
      pos = powedAlpha2 * (powedAlpha3 + (powedAlpha * Math.sin(t * exp3)));

      double powedBeta = exp3;
      vel = Math.exp(cosAlpha) * ((powedBeta * powedAlpha * Math.cos(powedBeta * t)) + (-exp3 * dif0 * Math
          .sin(t * powedBeta))) + pos * alpha;
    } else {
      double delta2 = initialVelocity + (w * dif0);
      double powedAlpha = -w * t;
      pos = Math.exp(powedAlpha) * (dif0 + (t * delta2));
      vel = Math.exp(powedAlpha) * (-w * (dif0 + (t * delta2))) + (Math.exp(powedAlpha) * delta2);
    }
    // Masking each int to 32 bits stops sign extension. Without the mask, a negative velocity
    // would set every upper bit and overwrite the position. For example, position 1.0f fills the
    // top half with 0x3F800000.
    long value = (long) (Float.floatToRawIntBits((float) (pos + offset)) & 4294967295L);
    return (Float
        .floatToRawIntBits((float) vel) & 4294967295L) | value << 32;
  }
}
