/*
 * Holds one AtomicBoolean set to the given value, so code sharing this object can read and change
 * it atomically.
 */
package app.util5;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class FlagHolder {
    @NotNull
    public final AtomicBoolean flag;

    public FlagHolder(boolean initialValue) {
        this.flag = new AtomicBoolean(initialValue);
    }
}
