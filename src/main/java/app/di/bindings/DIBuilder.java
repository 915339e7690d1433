/*
 * Contract for a DI container that exposes its Kodein, resolves a type key with an optional
 * argument, and copies itself.
 */
package app.di.bindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

public interface DIBuilder {
   @NotNull
   Kodein getKodein();

   @NotNull
   Object resolve(@NotNull KodeinTypeKey key, @Nullable Object argument);

   @NotNull
   DIBuilder copy();
}
