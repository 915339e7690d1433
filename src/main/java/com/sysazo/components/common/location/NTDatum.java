package com.sysazo.components.common.location;

/**
 * Geodetic datum of a location: the Tokyo datum or WGS84. The value is the code the app stores
 * and sends (WGS84 2, Tokyo 1).
 */
public enum NTDatum {
    TOKYO(1),
    WGS84(2);

    private final int mValue;

    NTDatum(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * The datum for a stored code, or null when the code names none.
     */
    public static NTDatum get(int value) {
        for (NTDatum datum : values()) {
            if (datum.mValue == value) {
                return datum;
            }
        }
        return null;
    }
}
