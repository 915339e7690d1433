/*
 * Single-method easing that maps a float t to an eased float.
 */
package animation2;

public interface FloatEasing {

    float transform(float t);
}
