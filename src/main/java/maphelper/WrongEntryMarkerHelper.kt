package maphelper

import android.content.Context
import app.guidepoint.GuidanceInfo
import app.map.MapCameraController
import app.util8.nextWrongEntryPointGuidePointData
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.map.manager.marker.MarkerFactory

/**
 * The wrong-entry caution marker on the car map, as the phone's car guidance marker layer draws
 * it: one marker at the next guide point where a wrong entry is likely, replaced on each update.
 */
class WrongEntryMarkerHelper(private val context: Context) {

    private var ntMap: MapCameraController? = null
    private var marker: Marker? = null

    fun attach(map: MapCameraController) {
        ntMap = map
    }

    fun update(guidanceInfo: GuidanceInfo) {
        clear()
        val map = ntMap ?: return
        // No wrong-entry point ahead leaves the map without the marker.
        val wrongEntryPoint = guidanceInfo.nextWrongEntryPointGuidePointData() ?: return
        val newMarker = MarkerFactory.createWrongEntryCaution(context, wrongEntryPoint.guidePoint.location)
        map.addMarkerListener(newMarker)
        marker = newMarker
    }

    fun clear() {
        marker?.let { ntMap?.removeMarkerListener(it) }
        marker = null
    }
}
