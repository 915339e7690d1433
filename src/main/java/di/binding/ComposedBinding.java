/*
 * Chains two converters: input passes through first, and its result through second. The source
 * type comes from first and the target type from second.
 */
package di.binding;

import org.jetbrains.annotations.NotNull;

import app.di.bindings.BindingKey;

public final class ComposedBinding<C, I, S> implements Converter<C, S> {

  public final @NotNull Converter<C, I> first;

  public final @NotNull Converter<I, S> second;

  public ComposedBinding(
      @NotNull Converter<? super C, I> first,
      @NotNull Converter<? super I, S> second) {
    this.first = (Converter<C, I> )first;
    this.second = (Converter<I, S> )second;
  }

  @Override public final @NotNull BindingKey<? super C> getSourceType() {
    return first.getSourceType();
  }

  /**
   * There is no null check between the stages, so second receives whatever first returns,
   * including null.
   */
  @Override public final S convert(C input) {
    I intermediate = first.convert(input);
    return second.convert(intermediate);
  }

  @Override public final @NotNull BindingKey<? super S> getTargetType() {
    return second.getTargetType();
  }

  @Override public final @NotNull String toString() {
    // Nests for longer chains, for example (a -> (b -> c)).
    return "(" + first + " -> " + second + ")";
  }
}
