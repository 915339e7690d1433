/*
 * A map layer that draws roads with an NTNvRoadRenderer built on the given mesh loader. It starts
 * disabled and draws only once a palette has been assigned. It reports every touch event as
 * unhandled, and it passes unload and destroy to the renderer's clearPainter and destroy.
 */
package app.render.road;

import com.sysazo.components.map3.render.ndk.gl.road.NTNvRoadRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import app.map.view.MapContext2;

import map.render.gl.GraphicContext;

import app.bike.map.TouchEvent;

import app.render.base.InputHandler;

public final class RoadLayer extends InputHandler {
    public final NTNvRoadRenderer roadRenderer;
    public INTNvPalette palette;

    public RoadLayer(NTNvHeapMeshLoader meshLoader, MapContext2 context) {
        super(context);
        this.roadRenderer = new NTNvRoadRenderer(meshLoader);
        setEnabled(false);
    }


    @Override
    public final void onAttach(final GraphicContext gx) {
    }

    @Override
    public final void onDraw(final GraphicContext gx, final MapContext2 context) {
        INTNvPalette palette = this.palette;
        // palette is public and starts null, so each frame is skipped until a palette is set.
        if (palette == null) return;
        roadRenderer.draw(gx, context.camera, palette);
    }

    @Override
    public final boolean dispatchEvent(TouchEvent e) {
        return false;
    }

    @Override
    public final void onDestroy() {
        roadRenderer.destroy();
    }

    @Override
    public final void onUnload() {
        roadRenderer.clearPainter();
    }
}
