/*
 * Abstract node with a process step; its toString shows the simple class name, an at sign and the
 * IdentityHelper address.
 */
package app.dispatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines.IdentityHelper;

public abstract class IdentifiedNode {
   @Nullable
   public abstract Object process(@Nullable Object value0);

   @Override
   @NotNull
   public final String toString() {
      return this.getClass().getSimpleName() + "@" + IdentityHelper.addressOf(this);
   }
}
