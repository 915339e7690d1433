/*
 * Names a single tile request by a layer key and one tile position, with value equality so equal
 * requests meet as one in hash-based collections.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import app.util4.RectPayload;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;

/**
 * A request for one tile of an addition tile layer.
 */
public class NTAdditionTileMainRequestParam extends NTBaseRequestParams {

    private final NTAdditionTileKey mKey;
    private final RectPayload mTile;

    public NTAdditionTileMainRequestParam(NTAdditionTileKey key, RectPayload tile) {
        mKey = key;
        mTile = tile;
    }

    public NTAdditionTileKey getKey() {
        return mKey;
    }

    public RectPayload getTile() {
        return mTile;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdditionTileMainRequestParam)) {
            return false;
        }
        final NTAdditionTileMainRequestParam other = (NTAdditionTileMainRequestParam) o;
        // Both parts must match; a null part equals only another null part, and the tile
        // comparison goes by RectPayload's own equals.
        return (mKey == null ? other.mKey == null : mKey.equals(other.mKey))
                && (mTile == null ? other.mTile == null : mTile.equals(other.mTile));
    }

    @Override
    public int hashCode() {
        // Folds the key hash and then the tile hash into 17 with factor 31; with both null this
        // gives 31 * (31 * 17) = 16337.
        int result = 17;
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        result = 31 * result + (mTile != null ? mTile.hashCode() : 0);
        return result;
    }
}
