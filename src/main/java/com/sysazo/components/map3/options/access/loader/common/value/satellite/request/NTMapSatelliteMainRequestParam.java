/*
 * Wraps a single tile as request parameters, with equality and hashing delegated entirely to the
 * tile, so two params for equal tiles compare and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.satellite.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import app.util4.RectPayload;

public class NTMapSatelliteMainRequestParam extends NTBaseRequestParams {

    /** タイル. */
    private final RectPayload mTile;

    public NTMapSatelliteMainRequestParam(RectPayload tile) {
        this.mTile = tile;
    }

    /**
     * タイルを取得します.
     *
     * @return タイル
     */
    public RectPayload getTile() {
        return mTile;
    }

    @Override
    public int hashCode() {
        return mTile.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof NTMapSatelliteMainRequestParam) {
            // The cast makes overload resolution choose the private equals that takes this type,
            // so the call does not recurse into this method.
            return equals((NTMapSatelliteMainRequestParam) obj);
        }
        return false;
    }

    private boolean equals(NTMapSatelliteMainRequestParam param) {
        return mTile.equals(param.getTile());
    }
}
