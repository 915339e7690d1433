/*
 * Looks up or creates a binding for a Kodein key and context, and exposes a registry of removed
 * bindings; Marker is an empty tag interface.
 */
package app.di.bindings;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public interface BindingSource {
   @NotNull
   BindingRegistry getRemoved();

   @NotNull
   NaviPartsToggleAction bindingFor(@NotNull Kodein.Key key, Object context);

   @NotNull
   Function1 createBinding(@NotNull Kodein.Key key, Object context);

   public interface Marker {
   }
}
