package maphelper

import android.content.Context
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType
import app.guidepoint.StopLinesLoader
import app.map.MapCameraController
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.map.manager.marker.MarkerFactory
import license.LicenseManager

/**
 * Stop-sign markers at the stop lines ahead on the car map, as the phone's car guidance marker
 * layer draws them: from the current guide point onward, at most [MAX_MARKERS] in total. Stop
 * lines are a member feature, so without a licence no marker is shown.
 */
class StopSignHelper(private val context: Context) {

    private var ntMap: MapCameraController? = null
    private val markers = ArrayList<Marker>()

    fun attach(map: MapCameraController) {
        ntMap = map
    }

    fun update(guidanceInfo: GuidanceInfo) {
        // The markers of the last update go first, so a lost licence clears the ones shown.
        clear()
        val map = ntMap ?: return
        if (!LicenseManager.instance.isLicensed()) {
            return
        }
        val currentIndex = guidanceInfo.getTargetIndex(GuidanceTargetType.NORMAL)
        var count = 0
        for (passing in guidanceInfo.getGuidePointList(GuidanceTargetType.NORMAL)) {
            val point = passing.guidePoint
            if (point.index < currentIndex) {
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val infos = point.getOrLoad(
                "StopLineList",
                StopLinesLoader(point),
                emptyList<NTGpInfo.NTStopLineInfo>()
            ) as List<NTGpInfo.NTStopLineInfo>
            for (info in infos) {
                val marker = MarkerFactory.createStopSign(context, info.location)
                map.addMarkerListener(marker)
                markers += marker
                if (++count >= MAX_MARKERS) {
                    return
                }
            }
        }
    }

    fun clear() {
        ntMap?.let { map ->
            markers.forEach { map.removeMarkerListener(it) }
        }
        markers.clear()
    }

    companion object {
        private const val MAX_MARKERS = 3
    }
}
