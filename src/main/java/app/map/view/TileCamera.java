package app.map.view;

import android.content.Context;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;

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

    /**
     * The polar angle (0 to 360) the map's controller folds and animates apart from the direction;
     * the engine's camera has no slot of its own for it, so it is kept here.
     */
    private float polar;

    public final float getPolar() {
        return polar;
    }

    public final void setPolar(float polar) {
        this.polar = polar;
    }

    /**
     * The world location under a point of the ground plane: the ground point is brought to the
     * client first.
     */
    public final NTGeoLocation groundToWorld(float x, float y) {
        return clientToWorld(groundToClient(new PointF(x, y)));
    }

    /**
     * The centre offset last set, in percent of half the client size (as the map's controller
     * computes the centre: w / 2 + w / 2 * offset / 100).
     */
    private float offsetX;
    private float offsetY;

    @Override
    public void setOffsetCenter(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
        super.setOffsetCenter(x, y);
    }

    /**
     * The client pixel the camera looks at: the client centre moved by the centre offset.
     */
    public final float getCenterPixelX() {
        float half = getClientWidth() / 2.0f;
        return half + half * offsetX / 100.0f;
    }

    public final float getCenterPixelY() {
        float half = getClientHeight() / 2.0f;
        return half + half * offsetY / 100.0f;
    }

    /**
     * The copy of the location (its longitude moved by whole turns) nearest the camera's centre,
     * so that an animation to it takes the short way across the 180th meridian.
     */
    public final NTGeoLocation convertNearLocation(NTGeoLocation location) {
        final long turn = 360L * 3600L * 1000L;
        long lon = location.getLongitudeMillSec();
        long center = getLocation().getLongitudeMillSec();
        while (lon - center > turn / 2) {
            lon -= turn;
        }
        while (center - lon > turn / 2) {
            lon += turn;
        }
        return new NTGeoLocation(location.getLatitudeMillSec(), (int) lon);
    }
}
