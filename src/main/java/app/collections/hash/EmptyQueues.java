/*
 * Holds the constant ZERO and emptyQueue, which builds a new ApiEndpoints on every call.
 */
package app.collections.hash;

import org.jetbrains.annotations.NotNull;

public final class EmptyQueues {
   public static final int ZERO;

   static {
      ZERO = 0;
      new ApiEndpoints<>(0);
   }

   @NotNull
   public static final <E> ApiEndpoints<E> emptyQueue() {
      return new ApiEndpoints<>(null);
   }
}
