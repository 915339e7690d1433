package com.sysazo.components.common.fileaccessor;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** An {@link NTFileAccessor} over a plain folder of offline data. */
public class NTStdioAccessor extends NTFileAccessor {

    /** Throws when the root is not a folder. */
    public NTStdioAccessor(String rootPath, @Nullable String dataType) throws IOException {
        super(rootPath, dataType);
        if (!new File(rootPath).isDirectory()) {
            throw new IOException("Not a data folder: " + rootPath);
        }
    }

    @Nullable
    @Override
    public NTFileReader getReader(String name) throws IOException {
        File file = new File(rootPath, entryName(name));
        if (!file.isFile()) {
            return null;
        }
        return new NTFileReader(new FileInputStream(file));
    }

    @Override
    public void close() {
        // Each reader holds its own file.
    }

    @Override
    public NTFileAccessor clone() {
        try {
            return new NTStdioAccessor(rootPath, dataType);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
