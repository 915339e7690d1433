/*
 * Tracks camera animation events on a ZoomRestorer. restoring is cleared when an animation starts
 * and set when it ends, and a cancel clears both the flag and the cached zoom.
 */
package app.bike.ui2;

import app.map.MapCameraController;

public final class StateCallback implements MapCameraController.CameraAnimationCallback {
    public final ZoomRestorer state;

    public StateCallback(ZoomRestorer state) {
        this.state = state;
    }

    @Override
    public final void onAnimationStart() {
        this.state.restoring = false;
    }

    @Override
    public final void onAnimationEnd() {
        this.state.restoring = true;
    }

    @Override
    public final void onAnimationCancel() {
        ZoomRestorer state = this.state;
        state.cachedZoom = null;
        state.restoring = false;
    }
}
