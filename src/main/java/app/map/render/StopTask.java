/*
 * Stops rendering under the renderer lock: cancels and clears the frame timer, if there is one, so
 * FrameTask ticks end, then releases the surface.
 */
package app.map.render;

public final class StopTask implements Runnable {
    public final SurfaceMapRenderer renderer;

    public StopTask(SurfaceMapRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        // This is the same lock the posted draw in FrameTask holds, so a frame in progress
        // finishes before the surface is released.
        synchronized (renderer) {
            SurfaceMapRenderer current = this.renderer;
            if (current.timer != null) {
                current.timer.cancel();
                this.renderer.timer = null;
            }
            this.renderer.releaseSurface();
        }
    }
}
