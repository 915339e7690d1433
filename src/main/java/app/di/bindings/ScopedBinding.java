/*
 * A TypedBinding that also carries a ScopeFactory; the type key and optional tag are passed to the
 * superclass constructor.
 */
package app.di.bindings;

import app.di3.ScopeFactory;

import di.binding.BindingSpec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScopedBinding<C, A, T> extends TypedBinding<C, A, T> {
   @NotNull
   public final ScopeFactory factory;

   public ScopedBinding(@NotNull BindingSpec<C, A, T> typeKey, @Nullable String tag, @NotNull ScopeFactory factory) {
      super(typeKey, tag);
      this.factory = factory;
   }
}
