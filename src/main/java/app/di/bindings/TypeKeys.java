/*
 * Shared BindingContext keys for Unit and Object, built once when the class initializes;
 * DefaultTreeHolder roots its tree at anyKey.
 */
package app.di.bindings;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TypeKeys {
   @NotNull
   public static final BindingContext unitKey;
   @NotNull
   public static final BindingContext anyKey;

   static {
      unitKey = new BindingContext<>(Unit.class);
      anyKey = new BindingContext<>(Object.class);
   }
}
