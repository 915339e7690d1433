package com.sysazo.components.map3.options.access.loader.common.value.map;

/**
 * One region's map data of a mesh: the vector mesh data (VFormat) the native renderer draws.
 */
public class NTMapMainInfo {

    private final byte[] mVFormat;

    public NTMapMainInfo(byte[] vFormat) {
        mVFormat = vFormat;
    }

    public byte[] getVFormat() {
        return mVFormat;
    }
}
