/*
 * Callback for the map camera's first finished draw; it does nothing.
 */
package app.route.model;

import app.map.MapCameraController;

public final class FirstDrawListener implements MapCameraController.DrawFinishedCallback {

    @Override
    public final void onDoneFirstDraw() {
    }

}
