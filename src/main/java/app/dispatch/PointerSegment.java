/*
 * Segment node that keeps two counts in one atomic int: pointers in the upper bits, in steps of
 * 65536, and cleaned slots in the low 16 bits. It is reclaimable only when the int equals
 * getSlotCount, meaning no pointers and every slot cleaned, and a next segment exists. tryRelease
 * drops a pointer and reports that state, incrementAndClean removes the segment when the int
 * reaches it, and tryIncrementPointers refuses a new pointer once it holds.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.Volatile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines.ListNodeLike;

public abstract class PointerSegment<S extends PointerSegment<S>> extends SegmentBase<S> implements ListNodeLike {
   @NotNull
   public static final AtomicIntegerFieldUpdater CLEANED_AND_POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(PointerSegment.class, "cleanedAndPointers");
   @JvmField
   public final long index;
   @Volatile
   private volatile int cleanedAndPointers;

   public PointerSegment(long id, @Nullable S prev, int pointers) {
      super(prev);
      this.index = id;
      // Two initial pointers store 131072, with no slots cleaned.
      this.cleanedAndPointers = pointers << 16;
   }

   @Override
   public final boolean isReclaimable() {
      boolean reclaimable;
      check: {
         int current = CLEANED_AND_POINTERS_UPDATER.get(this);
         int slots = this.getSlotCount();
         if (current == slots && this.next() != null) {
            reclaimable = true;
         } else {
            reclaimable = false;
         }
         break check;
      }
      return reclaimable;
   }

   public final boolean tryRelease() {
      boolean released;
      check: {
         // For example, 32 slots with one pointer and 32 cleaned give 65568; subtracting 65536
         // leaves 32, so the result is true if a next segment exists.
         int current = CLEANED_AND_POINTERS_UPDATER.addAndGet(this, -65536);
         int slots = this.getSlotCount();
         if (current == slots && this.next() != null) {
            released = true;
         } else {
            released = false;
         }
         break check;
      }
      return released;
   }

   public abstract int getSlotCount();

   public abstract void cleanSlot(int slot, @NotNull CoroutineContext context);

   public final void incrementAndClean() {
      if (CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this) == this.getSlotCount()) {
         this.remove();
      }

   }

   public final boolean tryIncrementPointers() {
      while(true) {
         int cur = CLEANED_AND_POINTERS_UPDATER.get(this);
         if (cur == this.getSlotCount() && this.next() != null) {
            return false;
         }

         // A failed compare-and-set means the count changed in between, so the loop reads it
         // again.
         if (CLEANED_AND_POINTERS_UPDATER.compareAndSet(this, cur, cur + 65536)) {
            return true;
         }
      }
   }
}
