/*
 * Draws frozen-road state on the map through a native grid renderer held in a public field, and
 * lets callers recolor each road state. onDraw and applyColors are synchronized on the overlay, so
 * a recolor never runs in the middle of a draw. The overlay consumes no touch input, and onDestroy
 * releases the renderer.
 */
package maps.frozenroad;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.gridfrozenroad.NTNvGridFrozenRoadRenderer;

import java.util.Map;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;
import map.render.gl.GraphicContext;
import map.traffic.SnowRoadState;

/**
 * 凍結道路表示
 */
public final class FrozenRoadOverlay extends InputHandler
{
    /**
     * Set by the frozen-road data manager (NTGridFrozenRoadManager); a map without that manager
     * leaves it null. While it is null, onDraw draws nothing; it must be assigned before the
     * overlay is recolored.
     */
    public NTNvGridFrozenRoadRenderer frozenRoadRenderer;

    /**
     * コンストラクタ
     */
    public FrozenRoadOverlay(final RenderEnvironment glEnv)
    {
        super(glEnv);
    }

    @Override
    public final void onAttach(final GraphicContext gl) {
    }

    @Override
    public final synchronized void onDraw(
            final GraphicContext gl, final MapContext2 env)
    {
        // A true result from draw leads to requestRefresh, so another frame is drawn.
        if (this.frozenRoadRenderer != null && this.frozenRoadRenderer.draw(gl, env.camera, false)) {
            this.requestRefresh();
        }
    }

    @Override
    public final boolean dispatchEvent(final TouchEvent event) {
        // Returning false reports every touch event as not handled.
        return false;
    }

    public final synchronized void applyColors(
            final Map<SnowRoadState, Integer> colorMap)
    {
        for (final Map.Entry<SnowRoadState, Integer> entry
                : colorMap.entrySet()) {
            // Each ARGB int is split into four 0–255 channels and passed under the state's code;
            // e.g. 0x80FF0000 gives alpha 128, red 255, green 0, blue 0.
            final Integer color = entry.getValue();
            this.frozenRoadRenderer.setColor(
                    entry.getKey().code,
                    Color.alpha(color), Color.red(color),
                    Color.green(color), Color.blue(color));
        }
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onDestroy() {
        if (this.frozenRoadRenderer != null) {
            this.frozenRoadRenderer.destroy();
        }
    }
}
