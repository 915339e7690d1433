package app.easing;

public final class SquaredRatioFunction implements RatioFunction {

    public SquaredRatioFunction() {
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    @Override
    public double ratio(float f, float f2) {
        // Time 1 of duration 2 gives 0.25. Nothing is clamped, and a zero duration gives Infinity
        // or NaN.
        double time_ratio = (double) f / f2;
        return (1.0d * time_ratio * time_ratio) + 0.0d;
    }
}
