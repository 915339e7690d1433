package building;

import android.graphics.Rect;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import com.sysazo.components.map3.render.ndk.gl.building.NTNvBuildingRenderer;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import map.render.gl.GraphicContext;

/**
 * The map's building layer: the native building renderer with the palette the palette manager
 * gave it, the areas the landmark manager keeps free of buildings, and the alpha the buildings are
 * drawn with. The map's controller turns it on and off and clears its cache.
 */
public final class AlphaOverlay extends InputHandler {

    public final NTNvBuildingRenderer renderer;

    /** The palette the renderer holds; null until the palette manager sets one. */
    public INTNvPalette palette;

    /** The alpha the buildings are drawn with. */
    public final Target target = new Target();

    /** Where landmarks stand, so no building is drawn there; null when there are none. */
    private Rect[] excludeRects;

    public AlphaOverlay(MapContext2 mapContext) {
        super(mapContext);
        this.renderer = new NTNvBuildingRenderer();
    }

    public synchronized void setExcludeRects(Rect[] rects) {
        this.excludeRects = rects;
        requestRefresh();
    }

    public synchronized Rect[] getExcludeRects() {
        return excludeRects;
    }

    /** Drops the buildings made so far; they are made again with the current palette. */
    public synchronized void clearCache() {
        renderer.clearCache();
        requestRefresh();
    }

    /**
     * The native building renderer of this version takes its palette and cache orders only; it
     * has no draw entry, so the layer itself draws nothing.
     */
    @Override
    public void onDraw(GraphicContext ctx, MapContext2 mvr) {
    }

    @Override
    public boolean dispatchEvent(TouchEvent ev) {
        return false;
    }

    @Override
    public void onAttach(GraphicContext ctx) {
    }

    @Override
    public void onUnload() {
    }

    @Override
    public void onDestroy() {
        renderer.destroy();
    }

    /** The alpha the buildings are drawn with, from 0 (hidden) to 1 (opaque). */
    public final class Target {
        private float alpha = 1.0f;

        public void setAlpha(float alpha) {
            this.alpha = alpha;
            requestRefresh();
        }

        public float getAlpha() {
            return alpha;
        }
    }
}
