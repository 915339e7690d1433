/*
 * Reads offline data files out of a zip archive through one shared ZipFile. The constructor opens
 * it, getReader looks up the entry under the data type's folder and wraps its stream, and close
 * shuts it and sets the field to null. A getReader after close reopens the archive, so the
 * accessor stays usable. Both methods lock the instance, so neither sees the file half closed.
 */
package com.sysazo.components.common.fileaccessor;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** An {@link NTFileAccessor} over a plain (unencrypted) zip archive of offline data. */
public class NTPlainZipAccessor extends NTFileAccessor {

    private ZipFile zipFile;

    /** Opens the archive; throws when it cannot be opened. */
    public NTPlainZipAccessor(String rootPath, @Nullable String dataType) throws IOException {
        super(rootPath, dataType);
        zipFile = new ZipFile(rootPath);
    }

    @Nullable
    @Override
    public synchronized NTFileReader getReader(String name) throws IOException {
        if (zipFile == null) {
            zipFile = new ZipFile(rootPath);
        }
        ZipEntry entry = zipFile.getEntry(entryName(name));
        // A missing name or a folder entry gives null.
        if (entry == null || entry.isDirectory()) {
            return null;
        }
        return new NTFileReader(zipFile.getInputStream(entry));
    }

    @Override
    public synchronized void close() {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
                // Nothing is left to free.
            }
            zipFile = null;
        }
    }

    @Override
    public NTFileAccessor clone() {
        try {
            return new NTPlainZipAccessor(rootPath, dataType);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
