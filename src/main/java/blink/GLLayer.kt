package blink

import app.map.view.MapContext2
import com.sysazo.components.map3.render.NTMapGLContext

/**
 * One of the handlers an NTMapGLContext keeps under its class name (palette, overlay, copyright,
 * route, calendar). The context brings each up to the camera before its managers, every frame,
 * and destroys them before its loaders and managers.
 */
abstract class GLLayer(@JvmField val glContext: NTMapGLContext) {

    open fun updateCamera(mapContext: MapContext2) {
    }

    /** Called when the map's GL drawing (re)starts, before its managers start. */
    open fun onStart() {
    }

    open fun onDestroy() {
    }
}
