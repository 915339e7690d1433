package com.sysazo.components.common.fileaccessor;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Reads the files of one kind of offline data (the data type, a folder such as "navigation" or
 * "palette") under a data root: a plain folder ({@link NTStdioAccessor}) or a zip archive
 * ({@link NTPlainZipAccessor}). Readers come from {@link #getReader(String)}; {@link #close()}
 * frees what the accessor holds open (close its readers first), {@link #release()} ends it.
 */
public abstract class NTFileAccessor implements Cloneable {

    /** The data root: a folder or an archive file. */
    public final String rootPath;

    /** The folder under the root that names are read from; null reads from the root itself. */
    @Nullable
    public final String dataType;

    /**
     * Handle of the engine-side accessor that native loaders read through. This accessor reads in
     * Java, so there is none: 0.
     */
    public long accessorHandle = 0L;

    protected NTFileAccessor(String rootPath, @Nullable String dataType) {
        this.rootPath = rootPath;
        this.dataType = dataType;
    }

    /** A reader of the named file under the data type's folder, or null when there is none. */
    @Nullable
    public abstract NTFileReader getReader(String name) throws IOException;

    /** Frees the files held open; close the readers it handed out first. */
    public abstract void close();

    /** Ends the accessor: same as close. */
    public void release() {
        close();
    }

    /** The path of a data type's folder under the root (inside the archive for a zip). */
    public String getPath(@Nullable String dataType) {
        return dataType == null ? rootPath : new File(rootPath, dataType).getPath();
    }

    /** The entry name of a file under the data type's folder. */
    protected String entryName(String name) {
        return dataType == null || dataType.isEmpty() ? name : dataType + "/" + name;
    }

    /** A new accessor over the same root and data type, holding its own files. */
    @Override
    public abstract NTFileAccessor clone();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        NTFileAccessor that = (NTFileAccessor) other;
        return rootPath.equals(that.rootPath) && Objects.equals(dataType, that.dataType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), rootPath, dataType);
    }
}
