package app.util8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the registry and the listener together so that invoking this later passes the listener to
 * registry.removeObserver.
 */
public final class RemoveObserverAction implements Function0<Unit> {
   public final androidx.lifecycle.Lifecycle registry;
   public final DestroyObserver listener;

   public RemoveObserverAction(androidx.lifecycle.Lifecycle registry, DestroyObserver listener) {
      this.registry = registry;
      this.listener = listener;
   }

   @Override
   public final Unit invoke() {
      registry.removeObserver(listener);
      return Unit.INSTANCE;
   }
}
