/*
 * Describes one byte range of a file being fetched in pieces: id, position, startBytes and
 * endBytes are fixed, while downloaded is the only mutable field and counts bytes received from
 * startBytes onward. isComplete compares that count against the range end, and equals, hashCode
 * and toString cover all five fields.
 */
package app.io.slice;

import animation2.HashCombiner;

import hash.LongHashCombiner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSlice {
    public final int id;
    public final int position;
    public final long startBytes;
    public final long endBytes;
    public long downloaded;

    /**
     * Every field is zero, so a default slice already reports isComplete as true.
     */
    public FileSlice() {
        this(0, 0L, 0L, 0L, 0);
    }

    public FileSlice(int id, long startBytes, long endBytes, long downloaded, int position) {
        this.id = id;
        this.position = position;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.downloaded = downloaded;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getId() {
        return this.id;
    }

    public final long getStartBytes() {
        return this.startBytes;
    }

    public final long getEndBytes() {
        return this.endBytes;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FileSlice)) {
            return false;
        }

        FileSlice other2 = (FileSlice) other;

        if (this.id != other2.id) {
            return false;
        }

        if (this.position != other2.position) {
            return false;
        }

        if (this.startBytes != other2.startBytes) {
            return false;
        }

        if (this.endBytes != other2.endBytes) {
            return false;
        }

        return this.downloaded == other2.downloaded;
    }

    /**
     * True only on exact equality: start 100, end 200 is complete at downloaded 100, not at 99 or
     * 101.
     */
    public final boolean isComplete() {
        return this.startBytes + this.downloaded == this.endBytes;
    }


    /**
     * Seeds with id times 31, folds in position, startBytes and endBytes through the combiner
     * helpers, then adds the hash of downloaded; since downloaded changes, so does the hash.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        result = HashCombiner.combine(this.position, result, 31);
        result = LongHashCombiner.combine(result, 31, this.startBytes);
        result = LongHashCombiner.combine(result, 31, this.endBytes);
        return result + Long.hashCode(this.downloaded);
    }

    @Override
    @NotNull
    public String toString() {
        return "FileSlice(id=" + this.id + ", position=" + this.position + ", startBytes=" + this.startBytes + ", endBytes=" + this.endBytes + ", downloaded=" + this.downloaded + ")";
    }
}
