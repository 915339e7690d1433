/*
 * Defines a key-based disk cache whose entries expose two file paths, metadata and data, and a
 * builder that creates the RealCache implementation. Builder.build needs directory set first. It
 * derives a byte limit from the volume that holds that directory and passes it to RealCache, along
 * with the fixed file store and dispatcher.
 */
package app.cache2;

import android.os.StatFs;

import app.dispatch.DispatcherProvider2;
import app.io.FilePath;
import app.io.FileStore;
import app.io.SystemFileStore;
import app.scheduling.DispatcherContext;

import java.io.Closeable;
import java.io.File;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Cache {
    interface Snapshot extends Closeable {
        @Nullable
        RealCache.EntrySnapshotRef edit();

        @NotNull
        FilePath getData();

        @NotNull
        FilePath getMetadata();

    }

    @Nullable
    RealCache.EntrySnapshotRef getSnapshot(@NotNull String key);

    @Nullable
    RealCache.SnapshotImpl getEditor(@NotNull String key);

    @NotNull
    FileStore getFileSystem();

    final class Builder {
        @NotNull
        public final SystemFileStore fileSystem = FileStore.SYSTEM;
        public final double density = 0.02d;
        /**
         * Bounds in bytes, at 1048576 bytes per MiB: 10 MiB at least and 250 MiB at most.
         */
        public final long minSize = 10 * 1048576;
        public final long maxSize = 250 * 1048576;
        @NotNull
        public final DispatcherContext dispatcher = DispatcherProvider2.IO;
        @Nullable
        public FilePath directory;

        @NotNull
        public final RealCache build() {
            FilePath directory = this.directory;

            // Directory has no default, so build fails at once when it was never assigned.
            if (directory == null) {
                throw new IllegalStateException("directory == null");
            }

            double density = this.density;
            long j = 0;

            // Example: an 8 GiB volume gives 2% ≈ 164 MiB, inside the bounds; 64 GiB gives about
            // 1.3 GiB, cut to 250 MiB; 256 MiB gives about 5 MiB, raised to 10 MiB.
            if (density > 0.0d) {
                try {
                    File file = directory.toFile();

                    // Creates the directory if it is missing, so StatFs has an existing path to
                    // query; the result of mkdir is ignored.
                    file.mkdir();

                    StatFs stats = new StatFs(file.getAbsolutePath());

                    // a fraction of the volume's total size, kept within the size bounds
                    j = RangesKt.coerceIn(((long) (((double) stats.getBlockCountLong() * density)
                            * ((double) stats.getBlockSizeLong()))), minSize, maxSize);
                } catch (Exception e) {
                    // Any failure while querying the volume falls back to the 10 MiB minimum
                    // rather than leaving the limit at zero.
                    j = minSize;
                }
            }

            return new RealCache(j, fileSystem, directory, dispatcher);
        }
    }
}
