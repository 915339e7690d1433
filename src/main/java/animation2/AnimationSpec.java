/*
 * Specification that builds a vectorized animation spec from a value-to-vector converter.
 */
package animation2;

import org.jetbrains.annotations.NotNull;

public interface AnimationSpec<T> extends AnimationSpecBase<T> {

  @NotNull <V extends Texture> VectorizedAnimationSpec<V> createState(@NotNull TwoWayConverter<T, V> animator);
}
