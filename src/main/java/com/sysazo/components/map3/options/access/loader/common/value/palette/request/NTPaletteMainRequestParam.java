/*
 * Names the palette key and the region of one palette main request, and these two values make up
 * its equality and hash.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * A request for one region's palette of a key.
 */
public class NTPaletteMainRequestParam extends NTBaseRequestParams {

    private final NTPaletteKey mKey;
    private final NTMapRegion mRegion;

    public NTPaletteMainRequestParam(NTPaletteKey key, NTMapRegion region) {
        mKey = key;
        mRegion = region;
    }

    public NTPaletteKey getKey() {
        return mKey;
    }

    public NTMapRegion getRegion() {
        return mRegion;
    }

    @Override
    public boolean equals(Object o) {
        // Compares exact runtime classes rather than using instanceof, so a domestic request never
        // equals a plain request with the same key and region. This also lets the domestic
        // request's equals cast its argument once super.equals has passed.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final NTPaletteMainRequestParam other = (NTPaletteMainRequestParam) o;
        return (mKey == null ? other.mKey == null : mKey.equals(other.mKey))
                && (mRegion == null ? other.mRegion == null : mRegion.equals(other.mRegion));
    }

    @Override
    public int hashCode() {
        // The key's hash times 31 plus the region's hash, with a null field contributing 0.
        return (mKey != null ? mKey.hashCode() : 0) * 31 + (mRegion != null ? mRegion.hashCode() : 0);
    }
}
