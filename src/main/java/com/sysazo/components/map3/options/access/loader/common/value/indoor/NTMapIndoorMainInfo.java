package com.sysazo.components.map3.options.access.loader.common.value.indoor;

/**
 * One mesh's indoor map data (the map's vformat blob), handed as it is to the native mesh loader.
 */
public class NTMapIndoorMainInfo {

    private final byte[] mVFormat;

    private NTMapIndoorMainInfo(byte[] vFormat) {
        mVFormat = vFormat;
    }

    /**
     * Returns null for null or empty data (nothing stored or received for the mesh).
     */
    public static NTMapIndoorMainInfo create(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return new NTMapIndoorMainInfo(data);
    }

    public byte[] getVFormat() {
        return mVFormat;
    }
}
