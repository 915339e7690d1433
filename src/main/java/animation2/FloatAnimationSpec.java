/*
 * Float animation spec defined by three scalar functions of start value, target and start
 * velocity. createState wraps this spec in a FloatVectorizedSpec.
 */
package animation2;

public interface FloatAnimationSpec extends Spec<Float> {
    @Override
    default VectorizedFloatSpec createState(TwoWayConverter converter) {
        return new FloatVectorizedSpec<>(this);
    }

    float getValueFromNanos(long j, float f, float f2, float f3);

    long getDurationNanos(float f, float f2, float f3);

    float getVelocityFromNanos(long j, float f, float f2, float f3);

    /**
     * Evaluates the value at a play time equal to the computed duration.
     */
    default float valueAt(float initialValue, float targetValue, float initialVelocity) {
        return getValueFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}
