/*
 * Timer tick that paces map rendering. Each run advances the MapController animations under the
 * controller's lock; if they changed, or a redraw was requested, it posts a draw to the renderer's
 * handler. frameReady works as a one-frame gate: a tick clears it when it starts work, and it is
 * set again only after the posted draw finishes or when there was nothing to draw. While it is
 * false, ticks do nothing, so a second frame is never queued while one is pending.
 */
package app.map.render;

import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLSurface;

import app.map.MapController;

public final class FrameTask extends TimerTask {
    public final SurfaceMapRenderer renderer;

    public FrameTask(SurfaceMapRenderer renderer) {
        this.renderer = renderer;
    }

    // Posts a frame to the render thread when animations advanced or a redraw was requested.
    @Override
    public final void run() {
        boolean redraw;
        SurfaceMapRenderer current = this.renderer;
        MapController mapController = current.mapController;
        if (current.frameReady) {
            current.frameReady = false;
            mapController.lock();
            try {
                redraw = mapController.updateAnimations(System.currentTimeMillis());
            } finally {
                mapController.unlock();
            }
            // redrawRequested is consumed here; RedrawTask and SurfaceChangeTask set it.
            if (redraw || current.redrawRequested) {
                current.redrawRequested = false;
                redraw = true;
            }
            if (redraw) {
                current.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Locks the renderer, the same lock StopTask and SurfaceChangeTask hold,
                        // so the draw cannot overlap a stop or a surface change.
                        synchronized (renderer) {
                            // Without a window surface the draw is skipped, but frameReady is
                            // still set so later ticks keep working.
                            if (renderer.windowSurface != null) {
                                renderer.glRenderer.onDrawFrame(renderer.eglHelper.gl);
                                EglHelper.WindowSurface windowSurface = renderer.windowSurface;
                                EglHelper helper = windowSurface.egl;
                                EGLSurface surface = windowSurface.surface;
                                // A failed swap only reads the EGL error; the frame is not
                                // retried.
                                if (!helper.egl.eglSwapBuffers(helper.display, surface)) {
                                    helper.egl.eglGetError();
                                }
                            }
                            renderer.frameReady = true;
                        }
                    }
                });
            } else {
                current.frameReady = true;
            }
        }
    }
}
