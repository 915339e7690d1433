/*
 * Draws terrain elevation through an optional native renderer on each frame and takes no part in
 * touch handling. While the renderer field is null, drawing and destruction do nothing.
 */
package app.layer.terrain;

import android.content.Context;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;

import com.sysazo.components.map3.render.ndk.gl.elevation.NTNvElevationRenderer;

import map.render.gl.GraphicContext;

public final class ElevationLayer extends InputHandler {
    public Context context;
    public NTNvElevationRenderer elevationRenderer;

    @Override
    public final void onUnload() {
    }

    public ElevationLayer(RenderEnvironment environment) {
        super(environment);
    }

    @Override
    public final void onAttach(GraphicContext gc) {
    }

    @Override
    public final synchronized void onDraw(GraphicContext gc, MapContext2 context) {
        if (this.elevationRenderer != null) {
            // The renderer is drawn with the tile camera, and a true result leads to
            // requestRefresh so that another frame follows.
            boolean refresh = this.elevationRenderer.draw(gc, context.tileCamera, false);
            if (refresh) {
                requestRefresh();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The null check lets the layer be destroyed even if a renderer was never assigned.
        if (this.elevationRenderer != null) {
            this.elevationRenderer.destroy();
        }
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        // Touch events are always reported as not handled.
        return false;
    }
}
