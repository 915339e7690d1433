package app.map.view;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.NTNvCamera;

import maps.util.GeoUtils;

public final class TileCamera extends NTNvCamera {

    public TileCamera(Context context) {
        // The tile size follows screen density, so each camera is sized from the Context it is
        // built with.
        super.setTileSize(GeoUtils.getDensityTileSize(context));
    }

    public final void release() {
        super.destroy();
    }

    public final void assign(TileCamera other) {
        super.set(other);
    }

    /**
     * The scale is applied as a tile zoom level.
     */
    public final void applyScale(float scale, int focusValue) {
        super.setScaleInfoByTileZoomLevel(scale, focusValue);
    }

    public final float currentZoom() {
        return super.getTileZoomLevel();
    }
}
