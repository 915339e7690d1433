/*
 * Contract for a binding key that reports its key string, dependencies, parents and optional
 * scope, compares itself with other keys and registers under a Kodein.Key.
 */
package app.di.bindings;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

public interface BindingKey<T> {
   @NotNull
   String getKey();

   @NotNull
   List<BindingKey<?>> dependencies();

   boolean matches(@NotNull BindingKey<?> other);

   void registerIn(@NotNull Kodein.Key key);

   @NotNull
   BindingKey<?>[] getParentArray();

   @Nullable
   BindingContext getScope();
}
