/*
 * Linear ratio of time to duration: time 3 over duration 4 gives 0.75.
 */
package app.easing;

public final class LinearRatioFunction implements RatioFunction {

    public LinearRatioFunction() {
    }

    @Override
    public double ratio(float time, float duration) {
        return (1.0d * time / duration) + 0.0d;
    }
}
