/*
 * Squares time over duration: time 2 over duration 4 gives 0.25, so progress starts slow and
 * speeds up.
 */
package app.easing;

public final class SquaredRatioFunction implements RatioFunction {

    public SquaredRatioFunction() {
    }

    /**
     * Throws NullPointerException carrying the given message when value is null.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    @Override
    public double ratio(float time, float duration) {
        double time_ratio = (double) time / duration;
        return (1.0d * time_ratio * time_ratio) + 0.0d;
    }
}
