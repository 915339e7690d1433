/*
 * Draws snow-cover sprites at locations grouped by thickness; the layer starts disabled. Each draw
 * first rebuilds the sprite textures if new levels are pending. It then collects, for each
 * thickness, the locations that are on screen and not overlapping, and draws them with alpha
 * blending and a 500 ms fade-in. onUnload moves the applied levels back to pending, so the next
 * draw builds the textures again.
 */
package com.sysazo.components.map3.render.layer.snowcover;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import app.mapicon.Texture;
import app.mapicon.TextureCache;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import map.render.gl.BlendFactor;
import map.render.gl.GraphicContext;
import map.render.gl.TextureFilter;
import map.render.gl.TextureWrap;

import map.traffic.CoverThickness;

import maps.util.RectCollection;

public final class SnowCoverLayer extends InputHandler {
    public final Context context;
    public NTSnowCoverData coverData;
    /**
     * Integer values per thickness waiting to be turned into textures; null means there is nothing
     * to rebuild.
     */
    public Map<CoverThickness, Integer> pendingLevels;
    public Map<CoverThickness, Integer> appliedLevels;
    public final EnumMap<CoverThickness, Texture> sprites = new EnumMap<>(CoverThickness.class);
    /**
     * Shared by all thicknesses within one frame, so a location collected earlier in
     * CoverThickness.values() order blocks an overlapping one that comes later.
     */
    public final RectCollection visibilityChecker = new RectCollection(360);
    public final EnumMap<CoverThickness, List<NTSnowCoverData.NTAnimationLocation>> locationsByLevel = new EnumMap<>(CoverThickness.class);

    public SnowCoverLayer(Context context, MapContext2 mapContext2) {
        super(mapContext2);
        setEnabled(false);
        this.context = context;
    }

    public final LinkedList<NTSnowCoverData.NTAnimationLocation> collectVisibleLocations(GlTileCamera camera, CoverThickness level) {
        LinkedList<NTSnowCoverData.NTAnimationLocation> result = new LinkedList<>();
        Texture sprite = this.sprites.get(level);
        // With no sprite for this thickness the result stays empty, so drawLevel never uses the
        // null sprite.
        if (sprite != null) {
            for (NTSnowCoverData.NTAnimationLocation location : this.coverData.get(level)) {
                PointF client = camera.worldToClient(location);
                // The box is half the sprite's size on each axis, centred on the point. For
                // example, a 64 by 32 sprite gives x ± 16 and y ± 8.
                RectF viewport = new RectF(
                        client.x - sprite.getWidth() / 2 / 2.0f, client.y - sprite.getHeight() / 2 / 2.0f,
                        client.x + sprite.getWidth() / 2 / 2.0f, client.y + sprite.getHeight() / 2 / 2.0f
                );
                if (!camera.isRectInView(viewport)) {
                    // Resetting the time makes the location fade in again when it next becomes
                    // visible.
                    location.appearTime = 0L;
                } else if (!visibilityChecker.tryAdd(viewport, null)) {
                    location.appearTime = 0L;
                } else {
                    // The first time the location is seen is kept, so the fade does not restart
                    // every frame.
                    if (0L == location.appearTime) {
                        location.appearTime = System.currentTimeMillis();
                    }
                    result.add(location);
                }
            }
        }
        return result;
    }

    public final void drawLevel(GraphicContext graphics, GlTileCamera camera, CoverThickness level) {
        Texture sprite = this.sprites.get(level);
        for (NTSnowCoverData.NTAnimationLocation location : locationsByLevel.get(level)) {
            PointF viewLocation = camera.worldToClient(location);
            // Fade in over 500 ms after the location first became visible
            float progress = (System.currentTimeMillis() - location.appearTime + 1.0f) / 500.0f;
            boolean isAnimating = progress < 1.0f;
            sprite.setOpacity(Math.min(progress, 1.0f));
            sprite.drawAt(graphics, camera, viewLocation.x, viewLocation.y, true);
            if (isAnimating) {
                // Asking for another frame keeps the fade moving until every location reaches full
                // opacity.
                requestRefresh();
            }
        }
    }

    public final void rebuildSprites(GraphicContext pool, TextureCache cache) {
        if (this.pendingLevels == null) {
            return;
        }
        // The old textures are disposed before the map is cleared, because once cleared they can
        // no longer be reached.
        for (Texture texture : sprites.values()) {
            texture.disposeLegacy();
        }
        sprites.clear();
        map.render.gl.Texture.TextureOptions options = new map.render.gl.Texture.TextureOptions(
                TextureWrap.CLAMP_TO_EDGE, TextureWrap.CLAMP_TO_EDGE,
                TextureFilter.NEAREST, TextureFilter.NEAREST
        );
        for (Map.Entry<CoverThickness, Integer> entry : pendingLevels.entrySet()) {
            sprites.put(entry.getKey(), new Texture(
                    context, pool, entry.getValue().intValue(), cache, options
            ));
        }
        // After this, pendingLevels is null, so later draws skip the rebuild until onUnload
        // re-queues the levels.
        appliedLevels = pendingLevels;
        pendingLevels = null;
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    @Override
    public final void onAttach(GraphicContext pool) {
    }

    @Override
    public final synchronized void onDraw(GraphicContext pool, MapContext2 mapContext) {
        if (coverData == null) {
            return;
        }
        // The rebuild must come before the empty check; otherwise the first draw would find no
        // sprites and never build any.
        rebuildSprites(pool, mapContext.textureCache);
        if (sprites.isEmpty()) {
            return;
        }
        visibilityChecker.clear();
        MapContext2 ctx2 = (MapContext2) parent;
        GlTileCamera camera = ctx2.tileCamera;
        camera.setProjectionOrtho2D();
        for (CoverThickness thickness : CoverThickness.values()) {
            // Every thickness is collected before any is drawn, so the collision checks are
            // finished before drawing starts.
            locationsByLevel.put(thickness, collectVisibleLocations(camera, thickness));
        }
        // Sprites are drawn with SRC_ALPHA, ONE_MINUS_SRC_ALPHA, and the factors are reset to ONE,
        // ONE_MINUS_SRC_ALPHA afterwards.
        pool.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        for (CoverThickness thickness : CoverThickness.reversed) {
            drawLevel(pool, camera, thickness);
        }
        pool.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final synchronized void onUnload() {
        // Only the map entries are dropped here; the textures themselves are not disposed.
        sprites.clear();
        if (appliedLevels != null) {
            pendingLevels = appliedLevels;
        }
    }
}
