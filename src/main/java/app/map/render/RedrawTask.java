/*
 * Timer task that only sets redrawRequested on its target, which must be a SurfaceMapRenderer;
 * FrameTask consumes the flag on its next tick.
 */
package app.map.render;

import java.util.TimerTask;

import app.map.surface.MapSurface;

public final class RedrawTask extends TimerTask {
    public final MapSurface target;

    public RedrawTask(MapSurface target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ((SurfaceMapRenderer) target).redrawRequested = true;
    }
}
