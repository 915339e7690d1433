/*
 * Outlines every tile in the tile holder's list in blue, with a line width of 3. The layer starts
 * disabled and never consumes touches. On each draw it finds the Web Mercator tile under the
 * camera center at the integer zoom level and anchors a world matrix at that tile's ground
 * position. It then draws each tile as a line loop, offset from that tile by whole tile sizes. The
 * line renderer and outline mesh are created lazily in onDraw and dropped in onUnload, so they are
 * made again on the next draw.
 */
package app.maptile;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;

import java.nio.FloatBuffer;
import java.util.List;

import app.geometry.Matrix4;
import map.render.gl.BufferUtil;
import map.render.gl.GraphicContext;
import map.render.gl.LineShape;
import map.render.gl.Mesh;
import map.render.gl.PrimitiveMode;
import map.render.gl.VertexSource;
import app.render.base.InputHandler;
import app.map.view.GlTileCamera;
import map.MapContext;
import app.bike.map.TouchEvent;
import app.util4.DatumSettings;
import app.util4.FloatColor;
import app.util4.RectPayload;

public final class TileGridLayer extends InputHandler {
    /**
     * Four 2D corners; onDraw overwrites all eight values before each tile is rendered.
     */
    public final FloatBuffer unitVertices = BufferUtil.makeFloatBuffer(new float[]{
            1f, 1f,
            1f, 1f,
            1f, 1f,
            1f, 1f
    });

    public LineShape renderer;

    public Mesh outline;

    public TileGridLayer(MapContext mapContext) {
        super(mapContext);
        setEnabled(false);
    }

    @Override public final boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    @Override public final void onAttach(GraphicContext gc) {
    }

    @Override public final void onDraw(GraphicContext gc, MapContext drawingContext) {
        // The camera and tile list come from this layer's own context, and the datum settings from
        // the drawing-context argument.
        MapContext context = (MapContext) this.mapContext;
        GlTileCamera camera = context.camera;
        List<RectPayload> tilePayloads = context.tileHolder.tiles;

        int tileScale = camera.getTileSize();

        camera.setProjectionPerspective();

        NTGeoLocation centerLocation = camera.getLocation();
        DatumSettings datumSettings = drawingContext.datumSettings;
        // The location is converted first, so the Mercator index below is computed from WGS84
        // coordinates.
        if (datumSettings.datum == NTDatum.TOKYO) {
            // to WGS84
            centerLocation = NTNvDatumUtil.toWgs84(centerLocation, false);
        }

        // The integer part of the zoom picks the tile level; the fraction comes back below as the
        // scale.
        int tilePage = (int) camera.getTileZoomLevel();
        RectPayload centerTile = new RectPayload(0);
        centerTile.tileX = 0;
        centerTile.tileY = 0;
        centerTile.zoom = 0;

        // tile index of the camera center (Web Mercator)
        {
            double latitude = centerLocation.getLatitude();
            double longitude = centerLocation.getLongitude();

            double lat = latitude * (Math.PI / 180);

            // The sine of the latitude is clamped to 1 - 0.0001 in either sign, so the log stays
            // finite at the poles. Example at zoom 2 (timeScale 4): longitude 0 gives tileX = 4 *
            // 1 / 2 = 2, and latitude 0 gives log(1) = 0, so tileY = 2.
            lat = Math.sin(lat);
            if (lat < -1 + 0.0001) {
                lat = -1 + 0.0001;
            } else if (lat > 1 - 0.0001) {
                lat = 1 - 0.0001;
            }

            double timeScale = Math.pow(2, tilePage);

            int tileX = (int) (timeScale * (longitude * (1.0 / 180) + 1) / 2);
            int tileY = (int) (timeScale * (Math.log((1 + lat) / (1 - lat)) * 0.5 * (-1 / Math.PI) + 1) / 2);

            centerTile.tileX = tileX;
            centerTile.tileY = tileY;
            centerTile.zoom = tilePage;
        }

        // Ground position of the center tile's point (0, 0), the origin that every outline is
        // offset from.
        final PointF center = camera.worldToGround(NTNvTile.getLocation(centerTile, 0f, 0f, datumSettings));

        float viewScale = 1.0f;
        {
            // Zoom 15.4 gives tile level 15 and scale 1.4, so the outlines grow between whole
            // levels.
            float scale = camera.getTileZoomLevel() % 1 + 1;

            viewScale *= scale;
        }

        Matrix4 matrix = gc.getMatrix();

        // The context's matrix is reset on every draw before the translate, the rotation by camera
        // direction and the scale, so transforms do not build up.
        matrix.reset();
        matrix.translate(center.x, center.y);
        matrix.rotate(camera.getDirection(), 0, -1);
        matrix.scale(viewScale, viewScale, 1);

        if (renderer == null) {
            renderer = gc.getTextureCache();
        }

        if (outline == null) {
            outline = gc.createGeometryInstance(
                    PrimitiveMode.LINE_LOOP,
                    gc.createRenderableSimple(4, new VertexSource.Vec3Buffer(unitVertices, 2, 8 * 1))
            );
        }

        // Called once with the matrices before the loop; for each tile only the vertex data
        // changes before render.
        renderer.draw(gc, matrix, camera.getModelViewMatrix(), camera.getProjectionMatrix());
        renderer.setColor(new FloatColor(0, 0, 1, 1));
        renderer.setEnabled(true);
        renderer.setMesh(outline);
        gc.setLineWidth(3f);

        {
            for (RectPayload payload : tilePayloads) {
                // Offsets are counted in whole tiles from the center tile: tileX 5 against a
                // center of 3 with tileScale 256 gives left 512 and right 768.
                int tileLeft = (payload.tileX - centerTile.tileX) * tileScale;
                int tileTop = (payload.tileY - centerTile.tileY) * tileScale;

                float left = tileLeft + 0;
                float top = tileTop + 0;
                float right = tileLeft + tileScale;
                float bottom = tileTop + tileScale;

                unitVertices.put(0, left).put(1, top);
                unitVertices.put(2, left).put(3, bottom);
                unitVertices.put(4, right).put(5, bottom);
                unitVertices.put(6, right).put(7, top);

                // The same outline mesh is bound again to the rewritten buffer for each tile, so
                // each render shows the current tile's square.
                outline.getVertexBuffer().bindVec3Buffer(gc, new VertexSource.Vec3Buffer(unitVertices, 2, 8 * 1));

                renderer.render(gc);
            }
        }
    }

    @Override public final void onDestroy() {
    }

    @Override public final void onUnload() {
        // Dropping both makes the next onDraw fetch the renderer and build the mesh again from the
        // context it receives.
        this.renderer = null;
        this.outline = null;
    }
}
