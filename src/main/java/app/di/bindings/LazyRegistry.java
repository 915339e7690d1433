/*
 * Collects Lazy values in a raw list and forces each one, in insertion order, when invokeAll runs.
 */
package app.di.bindings;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public final class LazyRegistry {
   @NotNull
   public final ArrayList lazies = new ArrayList();

   public final void invokeAll() {
      Iterator iterator = this.lazies.iterator();

      while(iterator.hasNext()) {
         Lazy lazy = (Lazy)iterator.next();
         // The value is computed and then discarded; an element that is not a Lazy throws
         // ClassCastException.
         lazy.getValue();
      }

   }
}
