/*
 * Pairs a BindingSpec type key with an optional tag, both fixed at construction; ScopedBinding
 * extends it with a scope factory.
 */
package app.di.bindings;

import di.binding.BindingSpec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TypedBinding<C, A, T> {
   @NotNull
   public final BindingSpec<C, A, T> typeKey;
   @Nullable
   public final String tag;

   public TypedBinding(@NotNull BindingSpec<C, A, T> typeKey, @Nullable String tag) {
      this.typeKey = typeKey;
      this.tag = tag;
   }
}
