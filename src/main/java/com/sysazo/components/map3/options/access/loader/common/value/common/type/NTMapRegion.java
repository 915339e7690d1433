package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import android.text.TextUtils;

/**
 * The map region a piece of map data belongs to, named by its region string ("jp" for Japan).
 * The default region is Japan; the empty region has an empty string and the worldwide region is
 * "worldwide".
 */
public class NTMapRegion {

    private static final String REGION_JP = "jp";
    private static final String REGION_EMPTY = "";
    private static final String REGION_WORLDWIDE = "worldwide";

    public static final NTMapRegion DEFAULT = new NTMapRegion(REGION_JP);

    private final String mRegion;

    public NTMapRegion(String region) {
        mRegion = region == null ? REGION_EMPTY : region;
    }

    public static NTMapRegion createEmptyRegion() {
        return new NTMapRegion(REGION_EMPTY);
    }

    public static NTMapRegion createWorldwideRegion() {
        return new NTMapRegion(REGION_WORLDWIDE);
    }

    public String getRegion() {
        return mRegion;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(mRegion);
    }

    public boolean isDefault() {
        return DEFAULT.equals(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NTMapRegion)) {
            return false;
        }
        return mRegion.equals(((NTMapRegion) o).mRegion);
    }

    @Override
    public int hashCode() {
        return mRegion.hashCode();
    }

    @Override
    public String toString() {
        return mRegion;
    }
}
