/*
 * Tile scanner that keeps two tile lists per camera update. tiles comes from the real camera. When
 * the tilt is over 45 degrees, tilesWithTilt comes from a copy capped at 45 degrees with a 1.4
 * times taller view; otherwise it mirrors tiles. getTileList returns only tiles.
 */
package app.bike.map;

import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner;

import java.util.LinkedList;
import java.util.List;

import app.util4.DatumSettings;
import app.util4.RectPayload;

public final class TileScannerWithTilt extends NTNvTileScanner {
    public final LinkedList tiles = new LinkedList();
    public final LinkedList tilesWithTilt = new LinkedList();
    /**
     * Scratch camera reused on each steep-tilt update instead of allocating one.
     */
    public final NTNvGLCamera tiltCamera = new NTNvGLCamera();

    @Override
    public final List<RectPayload> getTileList() {
        return this.tiles;
    }

    public final void updateTiles(NTNvCamera camera, DatumSettings settings) {
        boolean updated;
        // When the base update returns false nothing changes, and both lists keep their last
        // contents.
        if (super.update(camera, (int) camera.getTileZoomLevel(), settings)) {
            // Copied before the second update, because super.getTileList then reflects the capped
            // camera, not the real one.
            LinkedList tiles = this.tiles;
            tiles.clear();
            tiles.addAll(super.getTileList());
            // Steep tilts are limited to 45 degrees with a taller view
            if (camera.getTilt() > 45.0f) {
                NTNvGLCamera limitedCamera = this.tiltCamera;
                limitedCamera.set(camera);
                limitedCamera.setTilt(45.0f);
                // A client height of 1000 becomes 1400; the width is kept.
                limitedCamera.setClientSize(limitedCamera.getClientWidth(), 1.4f * limitedCamera.getClientHeight());
                updated = super.update(limitedCamera, (int) limitedCamera.getTileZoomLevel(), settings);
            } else {
                updated = false;
            }
            LinkedList tiltedTiles = this.tilesWithTilt;
            if (updated) {
                tiltedTiles.clear();
                tiltedTiles.addAll(super.getTileList());
            } else if (camera.getTilt() <= 45.0f) {
                tiltedTiles.clear();
                tiltedTiles.addAll(tiles);
            }
        }
    }
}
