package com.sysazo.local.bike.presentation.widget.map

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.map.control.MapController
import app.util4.ScaleInfo
import app.map.ui2.MapScaleBarState

class AppZoomControllerViewModel(
    private val mapStateController: MapController
) : MapScaleBarState{


    override val scaleInfo = ObservableField<ScaleInfo>()
    override val scaleTxt = ObservableField<String>()

    override val visible = ObservableBoolean(true)
    override val isInEnable = ObservableBoolean(true)
    override val isOutEnable = ObservableBoolean(true)


     /**
      * Refreshes the scale and zoom-button state, so call it after each map move. The !! throws if
      * the map has no map view yet.
      */
     fun onChangeMapPosition() {
        scaleInfo.set(mapStateController.mapFragment.mapContext!!.getMapModule().scaleInfo2)
        // Zoom in is allowed below the camera's last zoom index, zoom out above its first one.
        val camera = mapStateController.mapFragment.mapContext!!.getMapModule().mapView!!.mapCore.camera
        isInEnable.set(camera.zoomLevel() < camera.maxIndex)
        isOutEnable.set(camera.zoomLevel() > camera.minIndex)
        // scaleTxt keeps its previous text when the scale info is null.
        scaleInfo.get()?.scale?.toString()?.let {
            scaleTxt.set(it)
        }

    }

     fun onClickZoomIn() {
        mapStateController.mapFragment.mapContext!!.getMapModule().mapView?.zoomIn()
    }

     fun onClickZoomOut() {
         mapStateController.mapFragment.mapContext!!.getMapModule().mapView?.zoomOut()
    }
}
