package com.sysazo.components.map3.render.ndk;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;

/**
 * Datum conversion done by the native renderer, between the Tokyo datum and WGS84.
 */
public final class NTNvDatumUtil {

    private NTNvDatumUtil() {
    }

    /**
     * The datum code the native renderers take.
     */
    public static int getNvDatumType(NTDatum datum) {
        return datum.getValue();
    }

    /**
     * The location converted from one datum to the other; the same location when both are the same.
     * With roughly set, a coarser and faster conversion is used.
     */
    public static NTGeoLocation convert(NTGeoLocation location, NTDatum srcDatum, NTDatum dstDatum, boolean roughly) {
        if (srcDatum == dstDatum) {
            return new NTGeoLocation(location);
        }
        int[] latLon = ndkConvert(location.getLatitudeMillSec(), location.getLongitudeMillSec(),
                getNvDatumType(srcDatum), getNvDatumType(dstDatum), roughly);
        return new NTGeoLocation(latLon[0], latLon[1]);
    }

    private static native int[] ndkConvert(int latitude, int longitude, int srcDatum, int dstDatum, boolean roughly);
}
