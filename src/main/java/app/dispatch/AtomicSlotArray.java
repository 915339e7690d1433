/*
 * Slot array over AtomicReferenceArray that reads indexes past the end as null and grows when put
 * writes past the end. put copies the old slots into the larger array before publishing it through
 * the volatile field.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.scheduling.TaskScheduler;

public final class AtomicSlotArray<T> {
   @NotNull
   private volatile AtomicReferenceArray<T> array;

   public AtomicSlotArray(int size) {
      this.array = new AtomicReferenceArray<>(size);
   }

   public final int size() {
      return this.array.length();
   }

   @Nullable
   public final T get(int index) {
      AtomicReferenceArray<T> curArray = this.array;
      // A negative index still throws IndexOutOfBoundsException from AtomicReferenceArray.
      return index < curArray.length() ? curArray.get(index) : null;
   }

   public final void put(int index, @Nullable TaskScheduler.Worker item) {
      AtomicReferenceArray curArray = this.array;
      int curSize = curArray.length();
      if (index < curSize) {
         curArray.set(index, (T)item);
      } else {
         // Grow to at least twice the current size and copy the old slots.
         AtomicReferenceArray newArray = new AtomicReferenceArray(RangesKt.coerceAtLeast(index + 1, curSize * 2));

         for(int i = 0; i < curSize; ++i) {
            newArray.set(i, (T)curArray.get(i));
         }

         newArray.set(index, (T)item);
         this.array = newArray;
      }
   }
}
