package app.di.bindings;

import app.di3.DiContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

/**
 * Binds a container to one fixed context.
 */
public final class KodeinContextImpl implements Kodein {
   public final Kodein kodein;
   @NotNull
   public final CacheMode<?> context;

   public KodeinContextImpl(@NotNull DiContainer kodein, @NotNull CacheMode<?> context) {
      this.kodein = kodein;
      this.context = context;
   }

   @Override
   @NotNull
   public final CacheMode<?> getKodeinContext() {
      return this.context;
   }

   @Override
   @Nullable
   public final LazyRegistry getKodeinTrigger() {
      // Always null, because this wrapper carries no LazyRegistry.
      return null;
   }

   @Override
   @NotNull
   public final Kodein getKodein() {
      // Returns itself, so callers see this context rather than the wrapped container.
      return this;
   }

   @Override
   @NotNull
   public final BindingSource j0() {
      // Delegates to the wrapped container.
      return this.kodein.j0();
   }
}
