/*
 * MapViewApi for SurfaceMapRenderer in which only stopGestures has an effect: it force-finishes
 * the renderer's scroller. Every other method, including the touch toggles and the listener
 * setters, takes its argument and does nothing.
 */
package app.map.render;

import app.map.MapCameraController;

import app.map.view2.MapViewApi;

import map.traffic.MapViewType;

public final class MapControllerAdapter implements MapViewApi {
    public final SurfaceMapRenderer renderer;

    public MapControllerAdapter(SurfaceMapRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void stopGestures() {
        ScrollerHolder scrollerHolder = this.renderer.scrollerHolder;
        // Locks the Scroller object itself; other code that steps this scroller must take the same
        // lock for this check-and-stop to be atomic.
        synchronized (scrollerHolder.scroller) {
            if (!scrollerHolder.scroller.isFinished()) {
                scrollerHolder.scroller.forceFinished(true);
            }
        }
    }

    @Override
    public final void stepFling() {
    }

    @Override
    public final void setMapViewType(MapViewType mapViewType) {
    }

    @Override
    public final void setOnMapLayoutListener(MapCameraController.CameraOptionsTag cameraOptionsTag) {
    }

    @Override
    public final void setOnMapTouchListener(MapCameraController.GestureListener gestureListener) {
    }

    @Override
    public final void setTouchDirectionEnabled(boolean z) {
    }

    @Override
    public final void setTouchEnabled(boolean z) {
    }

    @Override
    public final void setTouchTiltEnabled(boolean z) {
    }

    @Override
    public final void setTouchZoomEnabled(boolean z) {
    }
}
