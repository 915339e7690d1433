/*
 * Holds a thread-safe integer count that starts at zero.
 */
package datastore.storage;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class Counter {
    @NotNull
    public final AtomicInteger count = new AtomicInteger(0);
}
