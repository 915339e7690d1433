/*
 * Wraps a Kodein instance with a fixed KodeinContext. The container comes from the wrapped
 * instance, the context is the one passed in, and getKodein returns the wrapper itself.
 */
package app.di.bindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinContainer;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class KodeinContextImpl implements Kodein {
   /**
    * Used only to supply the container.
    */
   public final Kodein kodein;
   @NotNull
   public final KodeinContext<?> context;

   public KodeinContextImpl(@NotNull Kodein kodein, @NotNull KodeinContext<?> context) {
      this.kodein = kodein;
      this.context = context;
   }

   @Override
   @NotNull
   public final KodeinContext<?> getKodeinContext() {
      return this.context;
   }

   @Override
   @Nullable
   public final KodeinTrigger getKodeinTrigger() {
      // Always null, because this wrapper carries no trigger.
      return null;
   }

   @Override
   @NotNull
   public final Kodein getKodein() {
      // Returning the wrapper rather than the wrapped instance keeps the stored context for
      // callers that reach Kodein through this object.
      return this;
   }

   @Override
   @NotNull
   public final KodeinContainer getContainer() {
      return this.kodein.getContainer();
   }
}
