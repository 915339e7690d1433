/*
 * Animation spec identified only by an int key. Every state it creates is an
 * IdentityVectorizedSpec with that key, and equals and hashCode use the key alone.
 */
package animation2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IdentityAnimationSpec<T> implements AnimationSpec<T> {

  public final int key;

  public IdentityAnimationSpec(int key) {
    this.key = key;
  }

  /**
   * Ignores the converter; the result depends only on key.
   */
  @Override public final @NotNull <V extends Texture> VectorizedAnimationSpec<V> createState(@NotNull TwoWayConverter<T, V> animator) {
    return new IdentityVectorizedSpec<V>(key);
  }

  @Override public final boolean equals(@Nullable Object other) {
    return other instanceof IdentityAnimationSpec && ((IdentityAnimationSpec) other).key == this.key;
  }

  @Override public final int hashCode() {
    return key;
  }
}
