/*
 * Converts values of T to vectors of V, and back again, through two functions.
 */
package animation2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface TwoWayConverter<T, V extends Texture> {

  @NotNull Function1<V, T> getConvertFromVector();

  @NotNull Function1<T, V> getConvertToVector();
}
