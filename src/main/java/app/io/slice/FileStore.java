/*
 * Storage abstraction for sliced downloads: allocates sized files, resolves, checks and deletes
 * paths, and maps a FileLocator to a path or SliceWriter.
 */
package app.io.slice;

import org.jetbrains.annotations.NotNull;

public interface FileStore {
    void allocate(long size, @NotNull String path);

    @NotNull
    String resolve(@NotNull String path, boolean create);

    boolean exists(@NotNull String path);

    boolean delete(@NotNull String path);

    @NotNull
    String getPath(@NotNull SliceDownloader.FileLocator fileLocator);

    @NotNull
    SliceWriter open(@NotNull SliceDownloader.FileLocator fileLocator);
}
