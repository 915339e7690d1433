/*
 * Scoped binding over a BindingContext. Evaluation, bound type and Kodein all come from the
 * context's container, while the receiver is only stored.
 */
package di.binding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

import app.di.bindings.BindingKey2;
import app.di.bindings.DIBuilder;
import app.di3.BindingContext;

public final class ContextBinding<C> implements ScopedBinding<C> {

  public final BindingContext context;

  public final C receiver;

  public ContextBinding(@NotNull BindingContext context, Object receiver) {
    this.context = context;
    // Unchecked cast; a receiver of the wrong type fails only where it is later used as C.
    this.receiver = (C) receiver;
  }

  @Override public final @NotNull Object evaluate(@NotNull BindingKey2 source, @Nullable Object input) {
    return context.container.evaluate(source, input);
  }

  @Override public final @NotNull DIBuilder getBoundType() {
    return context.container;
  }

  @Override public final @NotNull Kodein getKodein() {
    return context.container.kodein();
  }
}
