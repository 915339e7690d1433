/*
 * Keeps the zoom button states and the scale info in step with the map camera. refresh runs once
 * at construction and again on every mapPositionFlow emission. Each run reads scaleInfo2 and the
 * camera's zoom limits.
 */
package app.mapui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.databinding.ObservableField
import compass.CompassState
import app.util4.ScaleInfo
import app.map.overlay.MapController

class MapZoomViewModel(val mapApi: CompassState) : ViewModel() {
    val canZoomIn = ObservableBoolean(true)
    val canZoomOut = ObservableBoolean(true)
    val locationInfo = ObservableField<ScaleInfo>()
    val addressText = ObservableField<String>()
    init {
        refresh()
        (mapApi as MapController).mapPositionFlow.onEach {
            refresh()
        }.launchIn(viewModelScope)
    }
    /**
     * Each call overwrites all four fields. It throws if mapApi is not a MapController or its map
     * view is null.
     */
    fun refresh() {
        val mapController = mapApi as MapController
        val scaleInfo = mapController.scaleInfo2
        locationInfo.set(scaleInfo)
        // Null when there is no scale info.
        addressText.set(scaleInfo?.scale?.toString())
        val camera = mapController.mapView!!.mapCore.camera
        // Zooming out is disabled once the camera zoom reaches its minimum.
        canZoomOut.set(!(camera.zoomLevel() <= camera.minIndex))
        // Zooming in is disabled at or above maxIndex. For example, with maxIndex 18, a zoom of
        // 18.0 disables it, while 17.9 leaves it enabled.
        canZoomIn.set(!(camera.zoomLevel() >= camera.maxIndex))
    }
}
