/*
 * Maps an elapsed time and a total duration to a progress ratio.
 */
package app.easing;

public interface RatioFunction {
    double ratio(float time, float duration);
}
