package com.sysazo.components.map3.options.access.loader.common.value.landmark;

/**
 * One landmark's model: the glb file's bytes, parsed later by the landmark helper.
 */
public class NTLandmarkMainInfo {

    private final byte[] mBuffer;

    private NTLandmarkMainInfo(byte[] buffer) {
        mBuffer = buffer;
    }

    /**
     * Returns null for null or empty data, so a stored or received empty part is not cached.
     */
    public static NTLandmarkMainInfo create(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return new NTLandmarkMainInfo(data);
    }

    public byte[] getBuffer() {
        return mBuffer;
    }
}
