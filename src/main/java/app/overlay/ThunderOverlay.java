/*
 * Map overlay layer that hands each draw pass to a native thunder renderer, never consumes
 * touches, and frees the renderer on destroy.
 */
package app.overlay;

import com.sysazo.components.map3.render.ndk.gl.thunder.NTNvThunderRenderer;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

public final class ThunderOverlay extends InputHandler {
    public NTNvThunderRenderer thunderRenderer;

    public ThunderOverlay(RenderEnvironment environment) {
        super(environment);
        thunderRenderer = new NTNvThunderRenderer();
    }

    @Override
    public final void onAttach(GraphicContext gl) {
    }

    @Override
    public final synchronized void onDraw(GraphicContext gl, MapContext2 ctx) {
        // When draw returns true, requestRefresh is called so the overlay is drawn again.
        if (thunderRenderer.draw(gl, ctx.camera, false)) {
            requestRefresh();
        }
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        // Returning false marks every touch event as not handled here.
        return false;
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onDestroy() {
        thunderRenderer.destroy();
    }
}
