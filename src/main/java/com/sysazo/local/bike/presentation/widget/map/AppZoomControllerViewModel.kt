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
      * the current camera has no controller.
      */
     fun onChangeMapPosition() {
        scaleInfo.set(mapStateController.mapFragment.mapContext!!.getMapModule().scaleInfo2)
        isInEnable.set(!(mapStateController.mCurrentState.mapFragment.cameraState.current().mapCameraController!!.camera.cameraState.let { it.zoom <= it.maxZoom() }))
        isOutEnable.set(!(mapStateController.mCurrentState.mapFragment.cameraState.current().mapCameraController!!.camera.cameraState.let { it.minZoom >= it.maxZoom() }))
        // scaleTxt keeps its previous text when the scale info is null.
        scaleInfo.get()?.scale?.toString()?.let {
            scaleTxt.set(it)
        }

    }

     fun onClickZoomIn() {
        mapStateController.clearRouteDisplay()
    }

     fun onClickZoomOut() {
         mapStateController.stopRouteDisplay()
    }
}
