/*
 * Marker interface that places animation specs under the generic Spec type.
 */
package animation2;

public interface AnimationSpecBase<T> extends Spec<T> {
}
