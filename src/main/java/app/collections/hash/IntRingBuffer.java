/*
 * Int queue in a power-of-two array where head and tail wrap through mask. push writes at tail and
 * grows the array as soon as tail meets head, so head == tail never describes a full buffer.
 */
package app.collections.hash;

import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

/**
 * Simple ring buffer that stores elements in a resizable array.
 */
public final class IntRingBuffer {
    public int head;
    public int tail;
    public int mask;
    @NotNull
    public int[] elements;

    @JvmOverloads
    public IntRingBuffer() {
        byte initialSize = 8;
        // A size that is not a power of two is rounded up to one, so 6 gives 8 and mask = size - 1
        // can wrap indexes.
        if (Integer.bitCount(initialSize) != 1) {
            initialSize = (byte)(Integer.highestOneBit(initialSize - 1) << 1);
        }
        this.mask = (initialSize - 1);
        this.elements = (new int[initialSize]);
    }

    public final void push(int element) {
        int[] elements = this.elements;
        int tail = this.tail;
        elements[tail] = element;
        int newTail = this.tail = this.mask & tail + 1;
        int head = this.head;
        if (newTail == head) {
            // Full: double the capacity and unwrap the contents.
            int length = elements.length;
            // The number of slots from head to the array end, such as 5 for length 8 and head 3.
            // After growth, head is 0 and tail is the old length.
            int rightCount = length - head;
            int newCapacity = length << 1;
            if (newCapacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] newElements = new int[newCapacity];
            ArraysKt.k(0, head, length, elements, newElements);
            int[] current = this.elements;
            ArraysKt.k(rightCount, 0, this.head, current, newElements);
            this.elements = newElements;
            this.head = 0;
            this.tail = length;
            this.mask = newCapacity - 1;
        }
    }
}
