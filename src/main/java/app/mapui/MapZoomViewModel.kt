package app.mapui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dy.j
import dy.k0_2
import androidx.databinding.ObservableField
import mapapi.CompassState
import app.util4.ScaleInfo
import overlay.MapController

class MapZoomViewModel(val mapApi: CompassState) : ViewModel() {
    val canZoomIn = ObservableBoolean(true)
    val canZoomOut = ObservableBoolean(true)
    val locationInfo = ObservableField<ScaleInfo>()
    val addressText = ObservableField<String>()
    init {
        // Runs once up front so the fields are filled before the first position change.
        refresh()
        k0_2((mapApi as MapController).mapPositionFlow) {
            refresh()
        }.j(viewModelScope)
    }
    fun refresh() {
        val mapController = mapApi as MapController
        val scaleInfo = mapController.scaleInfo2
        locationInfo.set(scaleInfo)
        // Null when there is no scale info.
        addressText.set(scaleInfo?.scale?.toString())
        val camera = mapController.mapView!!.mapCore.camera
        canZoomOut.set(!(camera.minZoom <= camera.maxZoom))
        // Zooming in is disabled once the camera zoom reaches its maximum.
        canZoomIn.set(!(camera.zoom >= camera.maxZoom))
    }
}
