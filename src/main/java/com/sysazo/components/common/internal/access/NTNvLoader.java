package com.sysazo.components.common.internal.access;

/**
 * A native map data loader: the engines (map matching, route search, guidance) read their data
 * through the loader that pointer names.
 */
public class NTNvLoader {

    /** The native loader; 0 once released. */
    public long pointer;

    public NTNvLoader(long pointer) {
        this.pointer = pointer;
    }
}
