/*
 * Typed conversion from C to S that declares source and target binding keys.
 */
package di.binding;

import org.jetbrains.annotations.NotNull;

import app.di.bindings.BindingKey;

public interface Converter<C, S> {

  @NotNull BindingKey<? super C> getSourceType();

  S convert(C input);

  @NotNull BindingKey<? super S> getTargetType();
}
