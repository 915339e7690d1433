/*
 * Bundles the two flags and the palette key of one meta request. All three take part in equality
 * and hashing, so requests that differ in any one of them are distinct.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * A request for the palettes' meta information: whether the stored meta information is passed
 * over for the network, whether worldwide palettes are enabled, and the palette key.
 */
public class NTPaletteMetaRequestParam extends NTBaseRequestParams {

    private final boolean mIsThroughLocalDB;
    /**
     * Kept apart from the key's own worldwide flag: the two are stored and compared separately and
     * need not agree.
     */
    private final boolean mIsWorldWideEnable;
    private final NTPaletteKey mKey;

    public NTPaletteMetaRequestParam(boolean isThroughLocalDB, boolean isWorldWideEnable, NTPaletteKey key) {
        mIsThroughLocalDB = isThroughLocalDB;
        mIsWorldWideEnable = isWorldWideEnable;
        mKey = key;
    }

    public boolean isThroughLocalDB() {
        return mIsThroughLocalDB;
    }

    public boolean isWorldWideEnable() {
        return mIsWorldWideEnable;
    }

    public NTPaletteKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPaletteMetaRequestParam)) {
            return false;
        }
        final NTPaletteMetaRequestParam other = (NTPaletteMetaRequestParam) o;
        // A null key equals only a null key; otherwise NTPaletteKey's equals compares density,
        // language, name and worldwide flag.
        return mIsThroughLocalDB == other.mIsThroughLocalDB && mIsWorldWideEnable == other.mIsWorldWideEnable
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Booleans fold in as 1 or 0 with factor 31. For example, both flags true and a null key
        // give (31*1+1)*31 = 992.
        int result = mIsThroughLocalDB ? 1 : 0;
        result = 31 * result + (mIsWorldWideEnable ? 1 : 0);
        return 31 * result + (mKey != null ? mKey.hashCode() : 0);
    }
}
