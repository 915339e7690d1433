/*
 * Counts pause events for logging. Each increment call atomically adds one to an AtomicLong, so
 * calls from several threads never lose a count.
 */
package app.map.overlay;

import java.util.concurrent.atomic.AtomicLong;

import logging.LoggingPauseListener;

public final class CounterListener implements LoggingPauseListener {
    public final Object counter;

    /**
     * Creates the AtomicLong that increment relies on. The count starts at 0.
     */
    public CounterListener() {
        this.counter = new AtomicLong();
    }

    public CounterListener(RouteCursorLayer scrollCursor) {
        this.counter = scrollCursor;
    }

    /**
     * Casts counter to AtomicLong, so it expects the counter made by the no-argument constructor.
     */
    @Override
    public void increment() {
        ((AtomicLong) this.counter).getAndAdd(1L);
    }
}
