/*
 * Immutable pair of a slice count and a byte size per slice, compared and hashed on both values
 * together.
 */
package app.io.slice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileSliceInfo {
    public final int slicingCount;
    public final long bytesPerFileSlice;

    public FileSliceInfo(int slicingCount, long bytesPerFileslice) {
        this.slicingCount = slicingCount;
        this.bytesPerFileSlice = bytesPerFileslice;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FileSliceInfo)) {
            return false;
        }

        FileSliceInfo that = (FileSliceInfo) other;

        return this.slicingCount == that.slicingCount
                && this.bytesPerFileSlice == that.bytesPerFileSlice;
    }

    @Override
    @NotNull
    public String toString() {
        return "FileSliceInfo(slicingCount=" + this.slicingCount + ", bytesPerFileSlice=" + this.bytesPerFileSlice + ")";
    }

    @Override
    public int hashCode() {
        // slicingCount 2 with 10 bytes per slice gives 2 * 31 + 10 = 72.
        int result = Integer.hashCode(this.slicingCount) * 31;
        return Long.hashCode(this.bytesPerFileSlice) + result;
    }
}
