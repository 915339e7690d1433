package grid.overlay;

import com.sysazo.components.map3.render.ndk.gl.uvrays.NTNvUvRaysRenderer;

import map.render.gl.GraphicContext;
import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;

public final class GridOverlay extends InputHandler {

    /**
     * Set by the UV-rays data manager (NTUvRaysManager); a map without that manager leaves it null.
     * While it is null, onDraw draws nothing.
     */
    public NTNvUvRaysRenderer uvRaysRenderer;

    public GridOverlay(RenderEnvironment env) { super(env); }

    @Override public final void onDestroy() {
        if (uvRaysRenderer != null) uvRaysRenderer.destroy();
    }

    @Override public final void onAttach(GraphicContext gc) {}
    @Override public final void onUnload() {}
    @Override public final boolean dispatchEvent(final TouchEvent event) { return false; }

    @Override public final synchronized void onDraw(final GraphicContext gc, final MapContext2 ctx) {
        // A true result schedules another frame, so drawing repeats until draw returns false.
        if (uvRaysRenderer != null && uvRaysRenderer.draw(
            gc, ctx.tileCamera, false
        )) requestRefresh();
    }

}
