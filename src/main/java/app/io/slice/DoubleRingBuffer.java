/*
 * Keeps up to the five most recent doubles in a 16-slot array, with head and tail indexing the
 * oldest and newest; both are -1 when empty. push drops the oldest once five are held and slides
 * the window back to index 0 when tail hits the array end. weightedSum averages the window with
 * linearly rising weights, newest heaviest.
 */
package app.io.slice;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

public final class DoubleRingBuffer {
    @NotNull
    public double[] buffer;
    public int tail;
    public int head;

    @JvmOverloads
    public DoubleRingBuffer() {
        this.buffer = new double[16];
        this.tail = -1;
        this.head = -1;
    }

    public final void push(double value) {
        // Once five values are held, advancing head discards the oldest, so the count never
        // exceeds five.
        if (this.tail - this.head + 1 == 5) {
            ++this.head;
        }

        // At the array end the window moves to index 0 of a same-size array; e.g. head 12, tail 15
        // copies four values to 0..3 and the new one lands at 4.
        if (this.tail == this.buffer.length - 1) {
            double[] newBuffer = new double[this.buffer.length];
            int oldItemCount = this.tail - this.head + 1;
            System.arraycopy(this.buffer, this.head, newBuffer, 0, oldItemCount);
            this.buffer = newBuffer;
            this.head = 0;
            this.tail = oldItemCount - 1;
        }

        ++this.tail;
        // tail reaches 0 only on the very first push, coming from -1, so head leaves -1 here.
        if (this.tail == 0) {
            this.head = 0;
        }

        this.buffer[this.tail] = value;
    }

    /**
     * Throws on an empty buffer; for values 1, 2, 3 (oldest first) the weights are 1/6, 2/6, 3/6,
     * giving 14/6, about 2.33.
     */
    public static double weightedSum(DoubleRingBuffer buffer) {
        int span = buffer.tail - buffer.head;
        int weight = buffer.tail < 0 ? 0 : span + 1;
        if (weight < 1) {
            throw new IllegalArgumentException("inclusionCount cannot be less than 1.");
        }

        if (weight > buffer.tail - buffer.head + 1) {
            throw new IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.");
        }

        // 重みの合計
        double weightTotal = 0.0D;
        for (int step = 1; step <= weight; step++) {
            weightTotal += (double) step;
        }

        // newest value gets the highest weight
        int index = buffer.tail;
        int last = index - span;
        double sum = 0.0D;

        while (index >= last) {
            sum += (double) weight / weightTotal * buffer.buffer[index];
            --weight;
            --index;
        }

        return sum;
    }
}
