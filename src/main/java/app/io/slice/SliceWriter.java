/*
 * Closeable sink for slice data: writes byte arrays at int offsets, flushes, and truncates to a
 * length without checked exceptions.
 */
package app.io.slice;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class SliceWriter implements Closeable {
    public abstract void writeSlice(int offset, @NotNull byte[] data) throws IOException;

    public abstract void flush() throws IOException;

    public abstract void truncate(long length);
}
