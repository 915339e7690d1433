/*
 * Reacts to camera animation events by changing the shared ZoomRestorer state. The lock is true
 * only after an animation has ended, and false after a start or a cancel. A cancel also clears the
 * target zoom to null, so no pending zoom value is left behind.
 */
package app.map.control;

import app.map.MapCameraController;

public final class PanelCallbacks implements MapCameraController.CameraAnimationCallback {

    public final ZoomRestorer state;

    public PanelCallbacks(final ZoomRestorer state) { this.state = state; }

    @Override public final void onAnimationStart() {
        state.isLocked = false;
    }

    @Override public final void onAnimationEnd() {
        state.isLocked = true;
    }

    @Override public final void onAnimationCancel() {
        state.targetZoom = null;
        state.isLocked = false;
    }

}
