/*
 * Produces a binding function for a given binding context.
 */
package di.binding;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.di3.BindingContext;

public interface BindingFactory<C, A, T> {

  @NotNull Function1 toBinding(@NotNull BindingContext scope);
}
