/*
 * Map layer that hands drawing to a native renderer assigned from outside and asks for another
 * frame whenever that renderer's draw returns true. It destroys the renderer when the layer is
 * destroyed. Touch input is never consumed, and attach and unload do nothing.
 */
package brasatec;

import com.sysazo.components.map3.render.ndk.gl.brasatec.NTNvBrasaTecRenderer;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import app.bike.map.TouchEvent;

import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

public final class BrasaTecLayer extends InputHandler {

    /**
     * Set by the data manager (NTBrasaTecManager); a map without that manager leaves it null. Must
     * be assigned before the first draw, which dereferences it without a check.
     */
    public NTNvBrasaTecRenderer brasaTecRenderer;

    @Override
    public void onAttach(GraphicContext graphicContext) {
    }

    @Override
    public synchronized void onDraw(GraphicContext graphicContext, MapContext2 mapContext) {
        NTNvGridRenderer gridRenderer = brasaTecRenderer;
        GlTileCamera tileCamera = mapContext.tileCamera;
        // Frames keep being requested for as long as draw keeps returning true.
        if (gridRenderer.draw(graphicContext, tileCamera, false)) {
            requestRefresh();
        }
    }

    @Override
    public boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public void onDestroy() {
        // The null check lets a layer whose renderer was never set be destroyed.
        if (brasaTecRenderer != null) {
            brasaTecRenderer.destroy();
        }
    }

    @Override
    public void onUnload() {
    }

    public BrasaTecLayer(RenderEnvironment renderEnvironment) {
        super(renderEnvironment);
    }
}
