/*
 * Implements MapCameraController.CameraTag only by holding a GlRenderHolder in delegate, with no
 * behavior of its own.
 */
package app.fenvadex;

import app.map.MapCameraController;
import app.surface.GlRenderHolder;

public final class ListenerAdapter implements MapCameraController.CameraTag {

    public final GlRenderHolder delegate;

    public ListenerAdapter(GlRenderHolder holder) {
        this.delegate = holder;
    }
}
