package app.mapui

import androidx.lifecycle.ViewModel
import com.sysazo.components.map3.render.NTMapGLContext
import androidx.databinding.ObservableField
import compass.CompassState
import app.map.overlay.MapController
import blink.RenderManager

class MapCopyrightViewModel(mapApi: CompassState) : ViewModel() {
    val copyright = (mapApi as MapController).mapView!!.let { mapView ->
        val renderManager = mapView.mapCore.mapEngine.glContext.renderers[NTMapGLContext.KEY_RENDER_MANAGER] as RenderManager
        val zoom = mapView.mapCore.camera.zoomLevel().toInt()
        val location = mapView.mapCore.camera.tileCamera.location
        // The notices the renderer has gathered, else the map data's notices at this zoom and place.
        val copyrightList = renderManager.layers.takeIf {
            it.isNotEmpty()
        } ?: mapView.mapCore.mapEngine.glContext.getMapManager()?.getMapCopyright(zoom, location).orEmpty()
        // Entries are joined with single spaces, so ["A", "B"] gives "A B", and no entries give
        // "".
        ObservableField(copyrightList.joinToString(" "))
    }
}
