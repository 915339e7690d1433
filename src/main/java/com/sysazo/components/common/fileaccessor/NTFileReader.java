package com.sysazo.components.common.fileaccessor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one file that an {@link NTFileAccessor} opened: in pieces with {@link #read(byte[])} or
 * whole with {@link #readAll()}. {@link #close()} frees it.
 */
public class NTFileReader {

    private final InputStream input;

    public NTFileReader(InputStream input) {
        this.input = input;
    }

    /** Reads into the buffer; the count read, or -1 at the end of the file. */
    public int read(byte[] buffer) throws IOException {
        return input.read(buffer);
    }

    /** The rest of the file. */
    public byte[] readAll() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public void close() {
        try {
            input.close();
        } catch (IOException ignored) {
            // Nothing is left to free.
        }
    }
}
