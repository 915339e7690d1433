/*
 * Implements Cache on top of DiskLruCache by turning each string key into a hashed hex name.
 * getSnapshot opens an editor for that name and wraps it in EntrySnapshotRef, while getEditor
 * opens a readable snapshot and wraps it in SnapshotImpl. The two wrappers convert into each
 * other: finishing an edit yields a snapshot, and a snapshot can be closed and reopened as an
 * edit. Both conversions hold the DiskLruCache monitor across their two steps.
 */
package app.cache2;

import app.dispatch.TaskDispatcher;
import app.io.ByteData;
import app.io.FilePath;
import app.io.FileStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RealCache implements Cache {
    @NotNull
    public final DiskLruCache diskLruCache;
    @NotNull
    public final FileStore fileSystem;

    public RealCache(long maxSize, @NotNull FileStore fileSystem, @NotNull FilePath directory, @NotNull TaskDispatcher coroutineContext) {
        this.fileSystem = fileSystem;
        this.diskLruCache = new DiskLruCache(maxSize, fileSystem, directory, coroutineContext);
    }

    @Override
    @Nullable
    public final EntrySnapshotRef getSnapshot(@NotNull String key) {
        ByteData empty = ByteData.EMPTY;

        // The SHA-256 of the UTF-8 key, as hex, gives a fixed 64-character name whatever the key's
        // length or characters; a null editor gives a null result.
        DiskLruCache.Editor entry2 = this.diskLruCache.openEditor(ByteData.Factory.fromUtf8(key).digest("SHA-256").hex());

        return entry2 != null ? new EntrySnapshotRef(entry2) : null;
    }

    @Override
    @Nullable
    public final SnapshotImpl getEditor(@NotNull String key) {
        ByteData empty = ByteData.EMPTY;

        // Uses the same hashing as getSnapshot, so both methods address the same entry for a given
        // key; the result is null when openSnapshot returns null.
        DiskLruCache.Snapshot snapshot = this.diskLruCache.openSnapshot(ByteData.Factory.fromUtf8(key).digest("SHA-256").hex());

        return snapshot != null ? new SnapshotImpl(snapshot) : null;
    }

    @Override
    @NotNull
    public final FileStore getFileSystem() {
        return this.fileSystem;
    }

    /**
     * Wraps an open DiskLruCache editor; its outer field leads back to the cache that issued it.
     */
    public static final class EntrySnapshotRef {
        @NotNull
        public final DiskLruCache.Editor entry;

        public EntrySnapshotRef(@NotNull DiskLruCache.Editor entry) {
            this.entry = entry;
        }

        public final SnapshotImpl openEdit() {
            DiskLruCache.Editor entry = this.entry;
            DiskLruCache cache = entry.outer;
            DiskLruCache.Snapshot snapshot;

            // Finishing the edit with true and reading the snapshot under the cache's monitor
            // keeps other code that synchronizes on that cache from acting on the entry between
            // the two calls.
            synchronized (cache) {
                entry.complete(true);

                snapshot = cache.openSnapshot(entry.entry.key);
            }

            return snapshot != null ? new SnapshotImpl(snapshot) : null;
        }

        @NotNull
        public final FilePath getData2() {
            // Path for slot 1 (data) of the entry being edited.
            return this.entry.newSource(1);
        }
    }

    /**
     * Wraps an open DiskLruCache snapshot; slot 0 of the entry holds metadata and slot 1 holds
     * data.
     */
    public static final class SnapshotImpl implements Snapshot {
        @NotNull
        public final DiskLruCache.Snapshot snapshot;

        public SnapshotImpl(@NotNull DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public final EntrySnapshotRef edit() {
            DiskLruCache.Snapshot snapshot = this.snapshot;
            DiskLruCache cache = snapshot.outer;
            DiskLruCache.Editor editor;

            // The snapshot is closed before the editor is requested, so treat this wrapper as
            // closed afterwards, even when null comes back.
            synchronized (cache) {
                snapshot.close();

                editor = cache.openEditor(snapshot.entry.key);
            }

            return editor != null ? new EntrySnapshotRef(editor) : null;
        }

        @Override
        public final void close() {
            this.snapshot.close();
        }

        @Override
        @NotNull
        public final FilePath getData() {
            DiskLruCache.Snapshot snapshot = this.snapshot;
            // Reading a path from a closed snapshot fails with IllegalStateException instead of
            // returning a path.
            if (snapshot.closed) {
                throw new IllegalStateException("snapshot is closed");
            }

            return snapshot.entry.sources.get(1);
        }

        @Override
        @NotNull
        public final FilePath getMetadata() {
            DiskLruCache.Snapshot snapshot = this.snapshot;
            if (snapshot.closed) {
                throw new IllegalStateException("snapshot is closed");
            }

            return snapshot.entry.sources.get(0);
        }
    }
}
