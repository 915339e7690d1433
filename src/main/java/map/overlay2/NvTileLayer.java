/*
 * Draws raster tiles as textured quads projected onto the ground plane. Each onDraw scans the
 * tiles visible at the camera zoom plus zoomBias, writes each tile's four projected corners into
 * one shared vertex buffer, and draws the tile with its texture from tileStates. A tile without a
 * texture instead borrows the matching part of its nearest textured ancestor, unless
 * disableParentFallback is set. Every drawn tile whose key has an entry in tileBounds registers
 * that geographic rect with the hit-test index. The mesh and both buffers are shared by all tiles,
 * so they are refilled before every drawTile call.
 */
package map.overlay2;

import android.graphics.Point;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;
import com.sysazo.components.map3.render.ndk.tile.NTNvTileScanner;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.mapicon.SpriteTexture;

import app.util4.DatumSettings;
import app.util4.RectPayload;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;

import app.render.base.InputHandler;

import app.bike.map.TouchEvent;

import app.geometry.Matrix4;

import maps.util.HitTestIndex;

import map.render.gl.BufferUtil;
import map.render.gl.BlendFactor;
import map.render.gl.GraphicContext;
import map.render.gl.Mesh;
import map.render.gl.PrimitiveMode;
import map.render.gl.VertexSource;

public final class NvTileLayer extends InputHandler {
    /**
     * Corner order (0,0), (0,1), (1,1), (1,0) matches the tile-relative positions used for the
     * vertex corners in onDraw.
     */
    public static final float[] texCoords = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f};
    public final ConcurrentHashMap tileStates = new ConcurrentHashMap();
    public final ConcurrentHashMap tileBounds = new ConcurrentHashMap();
    /**
     * RGBA values written into each texture's add-colour fields in drawTile; the default of all
     * zeros adds nothing.
     */
    public float[] tintColor = {0.0f, 0.0f, 0.0f, 0.0f};
    public int drawOrder;
    public float opacity;
    /**
     * Twelve floats hold four xyz vertices; onDraw writes only x and y at stride 3, so z stays 0.
     */
    public final FloatBuffer vertexBuffer = BufferUtil.makeFloatBuffer(new float[12]);
    public boolean disableParentFallback;
    public final HitTestIndex listener;
    public Mesh mesh;
    public final FloatBuffer texCoordBuffer = BufferUtil.makeFloatBuffer(texCoords);
    public final NTNvTileScanner scanner;
    public Matrix4 transform;
    public float zoomBias;

    public NvTileLayer(MapContext2 mapContext, HitTestIndex hitTestIndex) {
        super(mapContext);
        this.listener = hitTestIndex;
        this.drawOrder = 0;
        this.opacity = 1.0f;
        this.zoomBias = 0.0f;
        this.disableParentFallback = false;
        this.scanner = new NTNvTileScanner();
    }

    @Override
    public void onAttach(GraphicContext gc) {
    }

    @Override
    public void onDraw(GraphicContext gc, MapContext2 mapContext) {
        DatumSettings datum = mapContext.datumSettings;
        GlTileCamera camera = mapContext.tileCamera;
        Mesh mesh = this.mesh;
        FloatBuffer texCoordBuffer = this.texCoordBuffer;
        FloatBuffer vertexBuffer = this.vertexBuffer;
        // The mesh is built lazily as a four-vertex triangle fan, and it is rebuilt on the next
        // draw after onUnload or onDestroy releases it.
        if (mesh == null) {
            mesh = gc.createGeometryInstance(PrimitiveMode.TRIANGLE_FAN, gc.createRenderable(4, new VertexSource.Vec3Buffer(vertexBuffer), new VertexSource.Vec2Buffer(texCoordBuffer)));
            this.mesh = mesh;
        }
        // The biased zoom is truncated, so 14.7 plus a bias of 0.5 scans level 15.
        int tileZoomLevel = (int) (camera.getTileZoomLevel() + this.zoomBias);
        NTNvTileScanner scanner = this.scanner;
        scanner.update(camera, tileZoomLevel, datum);
        List tileList = scanner.getTileList();
        // The tile pass uses SRC_ALPHA / ONE_MINUS_SRC_ALPHA factors, and the end of onDraw
        // switches back to ONE / ONE_MINUS_SRC_ALPHA.
        gc.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        Iterator tileIterator = tileList.iterator();
        while (true) {
            boolean hasNext = tileIterator.hasNext();
            if (!hasNext) {
                break;
            }
            RectPayload tile = (RectPayload) tileIterator.next();
            PointF p0 = camera.worldToGround(NTNvTile.getLocation(tile, 0.0f, 0.0f, datum));
            PointF p1 = camera.worldToGround(NTNvTile.getLocation(tile, 0.0f, 1.0f, datum));
            PointF p2 = camera.worldToGround(NTNvTile.getLocation(tile, 1.0f, 1.0f, datum));
            PointF p3 = camera.worldToGround(NTNvTile.getLocation(tile, 1.0f, 0.0f, datum));
            vertexBuffer.put(0, p0.x);
            vertexBuffer.put(1, p0.y);
            vertexBuffer.put(3, p1.x);
            vertexBuffer.put(4, p1.y);
            vertexBuffer.put(6, p2.x);
            vertexBuffer.put(7, p2.y);
            vertexBuffer.put(9, p3.x);
            vertexBuffer.put(10, p3.y);
            SpriteTexture texture = (SpriteTexture) this.tileStates.get(tile);
            // A tile with no texture and no textured ancestor, or with fallback disabled, is
            // skipped and registers no hit rect.
            if (texture == null) {
                if (!this.disableParentFallback) {
                    // Fall back to the nearest ancestor tile with a texture and sample the matching sub-rectangle of it
                    RectPayload parent = tile.parent();
                    while (parent != null) {
                        SpriteTexture parentTexture = (SpriteTexture) this.tileStates.get(parent);
                        if (parentTexture == null) {
                            parent = parent.parent();
                            continue;
                        }
                        // The ancestor is split into a scale-by-scale grid. For example, tile (13,
                        // 6) at zoom 15 under a zoom-13 parent gives scale 4 and cell (1, 2), so
                        // with uScale and vScale of 1 it samples u 0.25 to 0.5 and v 0.5 to 0.75.
                        int scale = (int) Math.pow(2.0, tile.zoom - parent.zoom);
                        float uSpan = parentTexture.uScale / ((float) scale);
                        float vSpan = parentTexture.vScale / ((float) scale);
                        Point cell = new Point(tile.x % scale, tile.y % scale);
                        texCoordBuffer.put(0, cell.x * uSpan);
                        texCoordBuffer.put(1, cell.y * vSpan);
                        texCoordBuffer.put(2, cell.x * uSpan);
                        texCoordBuffer.put(3, cell.y * vSpan + vSpan);
                        texCoordBuffer.put(4, cell.x * uSpan + uSpan);
                        texCoordBuffer.put(5, cell.y * vSpan + vSpan);
                        texCoordBuffer.put(6, cell.x * uSpan + uSpan);
                        texCoordBuffer.put(7, cell.y * vSpan);
                        this.drawTile(gc, camera, parentTexture);
                        // The hit rect registered is the parent's, so it is added once for each
                        // child drawn from that parent.
                        if (this.tileBounds.containsKey(parent)) {
                            this.listener.addRect((NTGeoRect) this.tileBounds.get(parent), parent);
                        }
                        break;
                    }
                }
                continue;
            }

            ((Buffer) texCoordBuffer).rewind();
            // Full texture coordinates are restored here because an earlier fallback tile may have
            // left sub-rectangle coordinates in the shared buffer.
            texCoordBuffer.put(NvTileLayer.texCoords);
            ((Buffer) texCoordBuffer).rewind();
            this.drawTile(gc, camera, texture);
            if (this.tileBounds.containsKey(tile)) {
                this.listener.addRect((NTGeoRect) this.tileBounds.get(tile), tile);
            }
        }

        gc.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    public void drawTile(GraphicContext gc, GlTileCamera camera, SpriteTexture texture) {
        // Both buffers are rebound on every tile so the mesh picks up the corners and UVs just
        // written.
        this.mesh.getVertexBuffer().bindVec3Buffer(gc, new VertexSource.Vec3Buffer(this.vertexBuffer));
        this.mesh.getVertexBuffer().bindVec2Buffer(gc, new VertexSource.Vec2Buffer(this.texCoordBuffer));
        // Opacity, tint and transform are written onto the texture object before each draw, so a
        // texture shared by several tiles takes this layer's values at draw time.
        texture.alpha = this.opacity;
        float red = this.tintColor[0];
        float green = this.tintColor[1];
        float blue = this.tintColor[2];
        float alpha = this.tintColor[3];
        texture.addRed = red;
        texture.addGreen = green;
        texture.addBlue = blue;
        texture.addAlpha = alpha;
        texture.transform = this.transform;
        texture.drawMesh(gc, camera, null, this.mesh);
    }

    @Override
    public void onDestroy() {
        if (this.mesh != null) {
            this.mesh.release();
        }

        this.mesh = null;
        this.scanner.destroy();
    }

    @Override
    public void onUnload() {
        // Unload releases only the GPU mesh and keeps the scanner, whereas onDestroy also destroys
        // the scanner.
        if (this.mesh != null) {
            this.mesh.release();
        }

        this.mesh = null;
    }
}
