/*
 * Map layer that draws point-sprite particles through the GL wrapper. All instances share a static
 * grid of 4096 vertices. On each frame onDraw first frees the textures queued in removedItems and
 * then, if the particles list is not empty, calls drawParticles. drawParticles draws one shared
 * POINTS mesh for each visible item, using a random-noise seed texture and time and zoom uniforms.
 * onDestroy and onUnload only move cached textures into the queue, so the GL release happens in
 * the next onDraw. Methods that touch the cache or the queues synchronize on the layer.
 */
package app.map.overlay4;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.map.landmark.LandmarkListFactory;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;

import app.render.base.InputHandler;

import app.bike.map.TouchEvent;

import app.geometry.Matrix4;

import map.render.gl.BlendFactor;
import map.render.gl.BufferUtil;
import map.render.gl.FireworksMaterialInstance;
import map.render.gl.GlMesh;
import map.render.gl.GraphicContext;
import map.render.gl.PrimitiveMode;
import map.render.gl.Texture;
import map.render.gl.TextureFilter;
import map.render.gl.TextureUtilsKt;
import map.render.gl.TextureWrap;
import map.render.gl.VertexBufferSet;
import map.render.gl.VertexSource;

import maps.util.GeoUtils;

public final class ParticleLayer extends InputHandler {
    /**
     * Positions for the 4096 grid points, three floats each; only the x component is set, holding
     * the point's index, while y and z stay zero.
     */
    public static final FloatBuffer positionBuffer;
    /**
     * Texture coordinates for the same points, two floats each, running from 0 to 1 across the
     * grid.
     */
    public static final FloatBuffer texCoordBuffer;
    /**
     * Particle objects, created by LandmarkListFactory.newSynchronizedList; drawParticles locks
     * the list itself while iterating.
     */
    public final List<LongLabelFormatter> particles;
    /**
     * Textures waiting to be released; onDestroy and onUnload fill it, and the start of onDraw
     * drains it.
     */
    public final LinkedList removedItems;
    /**
     * Items chosen for the current frame; cleared at the start of each drawParticles call and
     * whenever there are no particles.
     */
    public final LinkedList visibleItems;

    /**
     * Textures keyed by object; only the null key is used, and it holds the noise texture from
     * getSpriteTexture.
     */
    public final HashMap textureCache = new HashMap();

    // Builds a 64x64 grid of point indices and their texture coordinates.
    static {
        int column;
        int row;
        // 12288 = 4096 points x 3 floats, and 8192 = 4096 points x 2 floats.
        float[] positions = new float[12288];
        float[] texCoords = new float[8192];
        for (row = 0; row < 64; row += 1) {
            for (column = 0; column < 64; column += 1) {
                // Row-major index; for example, row 1, column 2 gives 1*64+2 = 66, which is stored
                // as the x of point 66.
                int index = row * 64 + column;
                positions[index * 3] = index;
                // Dividing by 63 maps indices 0..63 onto exactly 0..1, so the last row and the
                // last column reach 1.0.
                texCoords[index * 2 + 0] = (float) (((double) column) * 1.0d / 63.0d);
                texCoords[index * 2 + 1] = (float) (((double) row) * 1.0d / 63.0d);
            }
        }
        positionBuffer = BufferUtil.makeFloatBuffer(positions);
        texCoordBuffer = BufferUtil.makeFloatBuffer(texCoords);
    }

    public ParticleLayer(MapContext2 mapContext) {
        super(mapContext);
        particles = LandmarkListFactory.newSynchronizedList();
        visibleItems = new LinkedList();
        removedItems = new LinkedList();
    }

    @Override
    public final void onAttach(GraphicContext graphicContext) {
    }

    @Override
    public final synchronized void onDraw(GraphicContext graphicContext, MapContext2 mapContext) {
        // Queued textures are freed here, inside a frame with the GraphicContext at hand, rather
        // than in onDestroy or onUnload; null entries are skipped.
        for (Texture texture : (LinkedList<Texture>) removedItems) {
            if (texture != null) {
                graphicContext.releaseTexture(texture);
            }
        }
        removedItems.clear();
        // With no particles the visible set is emptied, and no draw or new frame is requested.
        if (particles.isEmpty()) {
            visibleItems.clear();
            return;
        }
        boolean drawn = drawParticles(graphicContext, mapContext);
        // Restores the perspective projection after drawing.
        mapContext.camera.setProjectionPerspective();
        // A frame that drew something requests another one, which keeps the animation running;
        // otherwise rendering waits for an outside request.
        if (drawn) {
            requestRender();
        }
    }

    @Override
    public final boolean dispatchEvent(TouchEvent touchEvent) {
        // Returns false for every event, so this layer handles no touches.
        return false;
    }

    // Lazily creates a 64x64 texture of random colour noise, cached under the null key.
    public final synchronized Texture getSpriteTexture(GraphicContext graphicContext) {
        if (textureCache.get(null) != null) {
            return (Texture) textureCache.get(null);
        }
        // 4096 = 64x64 pixels, filled as 16 bands of 256 pixels (4 rows each). Each band shares
        // one random red and one random green, blue is random per pixel, and adding -0x1000000
        // (0xFF000000) makes every pixel opaque.
        int[] pixels = new int[4096];
        for (int i = 0; i < 16; i += 1) {
            int r = ((int) Math.floor(Math.random() * 256.0)) << 16;
            int g = ((int) Math.floor(Math.random() * 256.0)) << 8;
            for (int j = 0; j < 256; j += 1) {
                int b = (int) Math.floor(Math.random() * 256.0);
                pixels[i * 256 + j] = -0x1000000 + r + g + b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 64, 64, Bitmap.Config.ARGB_8888);
        textureCache.put(null, graphicContext.createTexture(bitmap, new Texture.TextureOptions(TextureWrap.CLAMP_TO_EDGE, TextureWrap.CLAMP_TO_EDGE, TextureFilter.LINEAR, TextureFilter.LINEAR)));
        bitmap.recycle();
        return (Texture) textureCache.get(null);
    }

    /**
     * Returns true after drawing the items in visibleItems, which makes onDraw request another
     * frame; returns false early when visibleItems is empty after the scan.
     */
    public final synchronized boolean drawParticles(GraphicContext graphicContext, MapContext2 mapContext) {
        GlTileCamera camera = mapContext.camera;
        camera.setProjectionPerspective();
        camera.getTileZoomLevel();
        visibleItems.clear();
        camera.getBoundingRect();
        // The list lock is held for the whole iteration, and each particle is locked in turn.
        synchronized (particles) {
            Iterator<LongLabelFormatter> it = particles.iterator();
            while (it.hasNext()) {
                synchronized (it.next()) {
                }
            }
        }
        if (visibleItems.isEmpty()) {
            return false;
        }
        // One material, one vertex buffer set of 4096 points and one POINTS mesh are shared by
        // every visible item in the frame.
        FireworksMaterialInstance material = graphicContext.getRenderTargetInfo();
        VertexBufferSet vertexBuffers = graphicContext.createRenderable(4096, new VertexSource.Vec3Buffer(ParticleLayer.positionBuffer, 3, 12), new VertexSource.Vec2Buffer(ParticleLayer.texCoordBuffer, 0));
        GlMesh mesh = graphicContext.createGeometryInstance(PrimitiveMode.POINTS, vertexBuffers);
        for (LongLabelFormatter firework : (LinkedList<LongLabelFormatter>) visibleItems) {
            // The scale is the reciprocal of metres per pixel at the camera's current tile zoom
            // and tile size, which turns metres into pixels.
            float scale = 1.0f / GeoUtils.getMetersPerPixel(camera.getTileZoomLevel(), camera.getTileSize(), null);
            synchronized (firework) {
            }
            PointF worldToGround = camera.worldToGround(null);
            Matrix4 matrix4 = graphicContext.getMatrix();
            // The shared matrix is reset for each item before it is translated to the ground point
            // and scaled.
            matrix4.reset();
            matrix4.translate(worldToGround.x, worldToGround.y);
            matrix4.scale(scale * 0.0f, scale * 0.0f, scale * 0.0f);
            material.setMatrix(graphicContext, matrix4, camera.getModelViewMatrix(), camera.getProjectionMatrix());
            // The noise texture is built on first use and then served from the cache for each
            // later item.
            Texture nativeTexture = getSpriteTexture(graphicContext);
            if (nativeTexture != null) {
                material.nativeMaterial.setSeedTexture(nativeTexture.getNative());
            }
            if (nativeTexture != null) {
                TextureUtilsKt.requireGlTexture(nativeTexture);
            }
            // Wall-clock time in seconds, as a float, is passed as the material's time value.
            float time = ((float) System.currentTimeMillis()) / 1000.0f;
            material.nativeMaterial.setTime(time);
            material.nativeMaterial.setZoomLevel(camera.getTileZoomLevel());
            material.nativeMaterial.setDevicePixelRatio(graphicContext.getLineWidth());
            material.setMesh(mesh);
            // setClipRect is called with SRC_ALPHA / ONE_MINUS_SRC_ALPHA around the draw and with
            // ONE / ONE_MINUS_SRC_ALPHA afterwards, so the context is left with the second pair.
            graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
            material.draw(graphicContext);
            graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
        }
        // The material and mesh are left set on the context after the loop.
        graphicContext.setMaterial(material);
        graphicContext.setMesh(mesh);
        return true;
    }

    @Override
    public final void onDestroy() {
        synchronized (this) {
            // Textures are only queued here and are released in the next onDraw; clearing the
            // cache makes getSpriteTexture build a new texture if drawing continues.
            removedItems.addAll(textureCache.values());
            textureCache.clear();
        }
    }

    @Override
    public final void onUnload() {
        synchronized (this) {
            // Same steps as onDestroy: queue the cached textures for release on the next frame and
            // empty the cache.
            removedItems.addAll(textureCache.values());
            textureCache.clear();
        }
    }
}
