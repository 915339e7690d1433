/*
 * Map layer that draws pollen data through a native grid renderer each frame and takes no touch
 * input. The renderer is created with the layer and scaled by screen density in the constructor.
 * onDraw draws it with the map's tile camera, and onDestroy releases it.
 */
package app.pollen;

import android.content.Context;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.gl.pollen.NTNvPollenRenderer;

import map.render.gl.GraphicContext;

import app.bike.map.TouchEvent;

public final class PollenLayer extends InputHandler {

    public final NTNvPollenRenderer pollenRenderer = new NTNvPollenRenderer();

    public PollenLayer(Context context, MapContext2 mapContext2) {
        super(mapContext2);
        pollenRenderer.setDensity(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onAttach(GraphicContext graphicContext) {
    }

    @Override
    public final synchronized void onDraw(GraphicContext gl, MapContext2 mapContext2) {
        NTNvGridRenderer gridRenderer = pollenRenderer;
        GlTileCamera tileCamera = mapContext2.tileCamera;
        // draw returning true means the renderer wants another frame, so a refresh is requested
        // until it returns false.
        if (gridRenderer.draw(gl, tileCamera, false)){
            requestRefresh();
        }
    }

    @Override
    public final boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public final synchronized void onDestroy() {
        // Synchronized like onDraw, so the renderer is not destroyed while a frame is being drawn.
        pollenRenderer.destroy();
    }

    @Override
    public final void onUnload() {
    }
}
