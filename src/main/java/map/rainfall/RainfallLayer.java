/*
 * Draws the rainfall overlay each frame through one native renderer and frees that renderer on
 * destroy; touch input is never consumed.
 */
package map.rainfall;

import com.sysazo.components.map3.render.ndk.gl.rainfall.NTNvRainfallRenderer;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

public final class RainfallLayer extends InputHandler {
    public NTNvRainfallRenderer rainfallRenderer;


    /**
     * The renderer is created here, before onAttach, and lives until onDestroy.
     */
    public RainfallLayer(final RenderEnvironment re) {
        super(re);
        rainfallRenderer = new NTNvRainfallRenderer();
    }

    @Override
    public void onAttach(final GraphicContext gc) {
        // Nothing.
    }

    @Override
    public void onDestroy() {
        rainfallRenderer.destroy(); // レンダラ削除
    }

    @Override
    public void onUnload() {
        // Nothing.
    }

    @Override
    public synchronized void onDraw(final GraphicContext gc, final MapContext2 mc) {
        GlTileCamera camera = mc.tileCamera;
        // A true result asks for another frame, so drawing repeats for as long as the renderer
        // keeps returning true.
        if (rainfallRenderer.draw(gc, camera, false)) {
            requestRefresh();
        }
    }

    @Override
    public boolean dispatchEvent(final TouchEvent it) {
        return false;
    }

    // 雨予報レベルの色更新
    public synchronized void setRainfallColor(final int level,
                                              final int red,
                                              final int green,
                                              final int blue,
                                              final int alpha) {
        // Synchronized like onDraw, so a color change for a forecast level never lands in the
        // middle of a draw.
        rainfallRenderer.setColor(level, red, green, blue, alpha);
    }

}
