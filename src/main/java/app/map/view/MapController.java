/*
 * Declares what a map view offers other code: attaching a display mode and a day/night mode,
 * redrawing, converting points between screen, map and geographic coordinates, and turning zoom
 * levels into scale and tile values. The nested NullMapController implements every method without
 * any map behind it. It does nothing and returns fixed values.
 */
package app.map.view;

import android.graphics.PointF;

import animation.MapAnimation;

import com.sysazo.components.common.location.NTGeoLocation;

import map.traffic.DayNightMode;
import map.traffic.MapDisplayMode;

public interface MapController {

    void attach(MapDisplayMode mapMode, DayNightMode dayNightMode);

    void invalidate();

    boolean isPointVisible(float f, float f2);

    NTGeoLocation getCenterLocation();

    float getMaxZoomLevel();

    float getMinZoomLevel();

    NTGeoLocation screenToGeo(PointF pointF);

    PointF screenToMap(PointF pointF);

    void setOverlay(MapAnimation animation);

    PointF toScreen(NTGeoLocation location);

    int zoomToScale(float f);

    int zoomToTile(float f);

    int resolveTileIndex(int index);

    /**
     * Every method here is a no-op or returns a constant: null for points and locations, false for
     * visibility, -1 for the zoom limits and the tile index, and Integer.MAX_VALUE for scale and
     * tile.
     */
    final class NullMapController implements MapController {
        @Override
        public final void attach(MapDisplayMode displayMode, DayNightMode dayNightMode) {
        }

        @Override
        public final void setOverlay(MapAnimation animation) {
        }

        /**
         * This returns null rather than a point, so a caller that may hold this implementation
         * must check the result before using it.
         */
        @Override
        public final PointF toScreen(NTGeoLocation geoLocation) {
            return null;
        }

        @Override
        public final void invalidate() {
        }

        @Override
        public final int zoomToTile(float f) {
            return Integer.MAX_VALUE;
        }

        @Override
        public final boolean isPointVisible(float x, float y) {
            return false;
        }

        @Override
        public final float getMaxZoomLevel() {
            return -1f;
        }

        @Override
        public final float getMinZoomLevel() {
            return -1f;
        }

        @Override
        public final int zoomToScale(float f) {
            return Integer.MAX_VALUE;
        }

        @Override
        public final PointF screenToMap(PointF pointF) {
            return null;
        }

        @Override
        public final NTGeoLocation getCenterLocation() {
            return null;
        }

        @Override
        public final int resolveTileIndex(int index) {
            return -1;
        }

        @Override
        public final NTGeoLocation screenToGeo(PointF pointF) {
            return null;
        }
    }
}
