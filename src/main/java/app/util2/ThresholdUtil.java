/*
 * Always returns -1.0: the difference is 0, which is not over 40, and both branches give -1.
 */
package app.util2;

public final class ThresholdUtil {

    public static double sentinelValue() {
        return Math.abs((double)-1 - -1.0d) > 40.0d ? -1 : -1.0d;
    }
}
