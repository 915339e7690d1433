/*
 * Exposes a registry's bindings as a raw HashMap, together with a list of converter triggers.
 */
package app.di.bindings;

import java.util.HashMap;
import java.util.List;

import di.binding.Converter;

import org.jetbrains.annotations.NotNull;

public interface BindingRegistry {
   @NotNull
   HashMap getBindings();

   @NotNull
   List<Converter<?, ?>> getTriggers();
}
