/*
 * Applies a new output Surface and size to the renderer under its lock. When the renderer is
 * running, has an EglHelper and attachSurface succeeds, it calls onSurfaceCreated on the GL
 * renderer once per renderer, then onSurfaceChanged, resizes the camera viewport, flags a redraw
 * and restarts the frame timer.
 */
package app.map.render;

import android.view.Surface;

import java.util.Timer;

import camera.CameraState;

public final class SurfaceChangeTask implements Runnable {
    public final SurfaceMapRenderer renderer;
    public final Surface surface;
    public final int width;
    public final int height;

    public SurfaceChangeTask(SurfaceMapRenderer renderer, Surface surface, int width, int height) {
        this.renderer = renderer;
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        synchronized (renderer) {
            // A task that arrives after a stop, or before EGL setup, does nothing.
            if (!renderer.running || renderer.eglHelper == null) {
                return;
            }
            if (SurfaceMapRenderer.attachSurface(renderer, surface)) {
                // surfaceCreated makes onSurfaceCreated run only for the first attached surface.
                if (!renderer.surfaceCreated) {
                    renderer.glRenderer.onSurfaceCreated(renderer.eglHelper.gl, null);
                    renderer.surfaceCreated = true;
                }
                renderer.glRenderer.onSurfaceChanged(renderer.eglHelper.gl, width, height);
                CameraState cameraState = renderer.mapController.cameraState;
                cameraState.nativeCamera.setClientSize(width, height);
                cameraState.updateViewport();
                cameraState.notifyChanged();
                renderer.mapController.mapChanged = true;
                // redrawRequested makes the first FrameTask tick draw even when no animation is
                // running.
                renderer.redrawRequested = true;
                // Any previous timer is cancelled first, so only one FrameTask schedule runs.
                Timer timer = renderer.timer;
                if (timer != null) {
                    timer.cancel();
                    renderer.timer = null;
                }
                renderer.timer = new Timer();
                Timer timer2 = renderer.timer;
                // Ticks start at once and repeat every 17 ms, about 59 per second; FrameTask's
                // frameReady gate skips ticks while a frame is still pending.
                timer2.scheduleAtFixedRate(new FrameTask(renderer), 0L, 17L);
            }
        }
    }
}
