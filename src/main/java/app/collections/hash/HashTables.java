/*
 * Capacity arithmetic for the open-addressing map, where capacities have the form 2^k - 1 and also
 * serve as index masks, plus shared empty values.
 */
package app.collections.hash;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class HashTables {
   @JvmField
   @NotNull
   public static final long[] EMPTY_GROUPS = new long[]{-9187201950435737345L, -1L};
   @NotNull
   public static final LibraContextBase<?, ?> EMPTY_TABLE = new LibraContextBase<>(0);

   public static final int capacityToMaxLoad(int capacity) {
      // Max load is capacity minus an eighth, rounded down, so 15 gives 14; 7 is special-cased to
      // 6.
      return capacity == 7 ? 6 : capacity - capacity / 8;
   }

   @NotNull
   public static final <K, V> LibraContextBase<K, V> emptyMap() {
      return new LibraContextBase<>(null);
   }

   public static final int growCapacity(int capacity) {
      // Turns an element count into a capacity whose max load covers it, so 14 gives 15.
      return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
   }

   public static final int nextCapacity(int capacity) {
      return capacity == 0 ? 6 : capacity * 2 + 1;
   }

   public static final int bitMaskForCapacity(int capacity) {
      // Sets every bit up to the highest set one, so 6 gives 7 and 8 gives 15; zero or negative
      // gives 0.
      return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
   }
}
