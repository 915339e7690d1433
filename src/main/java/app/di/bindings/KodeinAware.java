/*
 * Contract for objects that expose a Kodein instance, its context and an optional LazyRegistry
 * trigger used during injection.
 */
package app.di.bindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinContext;

public interface KodeinAware {
   @NotNull
   Kodein getKodein();

   @Nullable
   LazyRegistry getKodeinTrigger();

   @NotNull
   KodeinContext<?> getKodeinContext();
}
