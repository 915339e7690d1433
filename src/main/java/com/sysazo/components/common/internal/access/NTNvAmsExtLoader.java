package com.sysazo.components.common.internal.access;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;

/**
 * Loader of the offline (AMS) map data that the file accessor reads. kind picks the data set the
 * callers name by number (1 the primary data, 2 the secondary).
 */
public class NTNvAmsExtLoader extends NTNvLoader {

    static {
        System.loadLibrary("NvShared");
    }

    public NTNvAmsExtLoader(NTFileAccessor fileAccessor, int kind) {
        super(0);
        pointer = ndkCreate(fileAccessor.accessorHandle, kind);
    }

    /** Writes the data's version string into buffer. */
    public final void readVersion(byte[] buffer) {
        ndkReadVersion(pointer, buffer);
    }

    /** Whether the data holds the mesh that location names. */
    public final boolean isAvailable(String location) {
        return ndkIsAvailable(pointer, location);
    }

    public final void release() {
        if (pointer != 0) {
            ndkDestroy(pointer);
            pointer = 0;
        }
    }

    public native long ndkCreate(long accessorHandle, int kind);

    public native void ndkDestroy(long pointer);

    public native void ndkReadVersion(long pointer, byte[] buffer);

    public native boolean ndkIsAvailable(long pointer, String location);
}
