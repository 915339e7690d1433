package app.map.view;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;

public final class GlTileCamera extends NTNvGLCamera {

    public GlTileCamera() {
    }

    /**
     * Takes the non-GL TileCamera as the source of its camera state.
     */
    public final void assign(TileCamera other) {
        super.set(other);
    }

    public final void release() {
        super.destroy();
    }

    /**
     * The ground point of the copy of the location (its longitude moved by whole turns) nearest
     * the camera's centre, as TileCamera.convertNearLocation picks it, so a line to it takes the
     * short way across the 180th meridian.
     */
    public final PointF worldToNearGround(NTGeoLocation location) {
        final long turn = 360L * 3600L * 1000L;
        long lon = location.getLongitudeMillSec();
        long center = getLocation().getLongitudeMillSec();
        while (lon - center > turn / 2) {
            lon -= turn;
        }
        while (center - lon > turn / 2) {
            lon += turn;
        }
        return worldToGround(new NTGeoLocation(location.getLatitudeMillSec(), (int) lon));
    }
}
