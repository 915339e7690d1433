package com.sysazo.components.map3.options.access.loader.common.value.elevation;

/**
 * One mesh's elevation data, handed as it is to the native mesh loader.
 */
public class NTElevationMainInfo {

    private final byte[] mElevationData;

    private NTElevationMainInfo(byte[] elevationData) {
        mElevationData = elevationData;
    }

    /**
     * Returns null for null or empty data, so the loader counts the entry as failed.
     */
    public static NTElevationMainInfo create(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return new NTElevationMainInfo(data);
    }

    public byte[] getElevationData() {
        return mElevationData;
    }
}
