/*
 * Object version of the ring buffer: addLast stores at tail and, once tail meets head, copies the
 * contents in order into an array twice the size.
 */
package app.collections.hash;

import app.queue.QueuedElement;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class RingBuffer<E> {
   @NotNull
   public E[] buffer;
   public int head;
   public int tail;
   public int mask;

   /**
    * buffer must be a power-of-two array and mask its length minus one before the first call,
    * because tail wraps through mask.
    */
   public final void addLast(QueuedElement element) {
      E[] buffer = this.buffer;
      int tail = this.tail;
      buffer[tail] = (E) element;
      int newTail = this.tail = this.mask & tail + 1;
      int head = this.head;
      if (newTail == head) {
         // Full: double the capacity and unwrap the contents.
         int length = buffer.length;
         int rightCount = length - head;
         int newCapacity = length << 1;
         if (newCapacity < 0) {
            throw new RuntimeException("Max array capacity exceeded");
         }

         Object[] newBuffer = new Object[newCapacity];
         ArraysKt.copyInto(buffer, newBuffer, 0, head, length);
         // For length 8 and head 3, the first copy moves slots 3 to 7 to 0 to 4, and this one
         // moves slots 0 to 2 to 5 to 7. this.buffer still holds the old array here.
         ArraysKt.copyInto(this.buffer, newBuffer, rightCount, 0, this.head);
         this.buffer = (E[])newBuffer;
         this.head = 0;
         this.tail = length;
         this.mask = newCapacity - 1;
      }
   }
}
