package app.holder

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.type.NTZoomRange
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.properties.Delegates

/**
 * A swept path: the places the rider passed (its passes), shown on the map with [iconId] inside
 * [draveLinVisibleZoomRange] while [visible]. The garage layer fills it from the stored passes and
 * the car's location manager adds each new location. At most [maxCount] passes are kept (the
 * oldest go first); a new location becomes a pass only when it is at least
 * [freeWalkingMinDistance] metres from the last one. Changing a setting lays the passes out
 * again. [holder] is set when the path is added to a map (MapCameraController.addSweptPath).
 * The passes are read and changed under [sweptPathCondition]; callers that clear them take it
 * too, then [reload] lays the path out again.
 */
class SweptPath(val context: Context) {

    private fun onChange() = refresh()

    var freeWalkingMinDistance: Int by Delegates.observable(0) { _, _, _ -> onChange() }
    var maxCount: Int by Delegates.observable(Int.MAX_VALUE) { _, _, _ -> sweptPathCondition.withLock { trimPasses(); onChange() } }
    var visible: Boolean by Delegates.observable(true) { _, _, _ -> onChange() }
    var iconId: Int by Delegates.observable(0) { _, _, _ -> onChange() }
    @set:JvmName("assignColor")
    var color: Int by Delegates.observable(0) { _, _, _ -> onChange() }

    /** The screen distance (pixels) the garage layer gives between shown passes; kept for the path's drawing. */
    var draveLinDisplayInterval: Float by Delegates.observable(0f) { _, _, _ -> onChange() }

    var draveLinVisibleZoomRange: NTZoomRange? = null

    var holder: ComponentHolder? = null

    val sweptPathCondition = ReentrantLock()

    val passes = ArrayList<NTGeoLocation>()
    private val markers = ArrayList<Marker>()

    fun setIcon(resId: Int) {
        iconId = resId
    }

    fun setColor(value: Int) {
        color = value
    }

    fun setSweptPasses(list: List<*>) = sweptPathCondition.withLock {
        passes.clear()
        list.filterIsInstance<NTGeoLocation>().forEach { passes.add(NTGeoLocation(it)) }
        trimPasses()
        refresh()
    }

    /**
     * The rider's new location: added as a pass when far enough from the last pass. Only the new
     * pass gets a marker and trimmed passes lose theirs; when the markers don't stand one a pass,
     * the path is laid out again.
     */
    fun setLocation(location: NTGeoLocation) {
        sweptPathCondition.withLock {
            val last = passes.lastOrNull()
            if (last != null && distanceMetres(last, location) < freeWalkingMinDistance) {
                return
            }
            val before = passes.size
            passes.add(NTGeoLocation(location))
            trimPasses()
            val overlay = holder?.component as? SweptPathOverlay
            if (overlay == null || !visible || iconId == 0 || markers.size != before || passes.isEmpty()) {
                layOut()
                return
            }
            val markerLayer = overlay.engine.markerLayer
            repeat(before + 1 - passes.size) { markerLayer.removeMarker(markers.removeAt(0)) }
            markers.add(passMarker(passes.last()))
            markerLayer.addMarker(markers.last())
            overlay.requestRefresh()
        }
    }

    /**
     * Lays the passes out on the map the path was added to: one marker a pass, with the icon, the
     * zoom range and the visibility set now. Before the path is added to a map nothing happens.
     */
    fun refresh() {
        sweptPathCondition.withLock { layOut() }
    }

    private fun layOut() {
        val overlay = holder?.component as? SweptPathOverlay ?: return
        val markerLayer = overlay.engine.markerLayer
        for (marker in markers) {
            markerLayer.removeMarker(marker)
        }
        markers.clear()
        if (!visible || iconId == 0) {
            overlay.requestRefresh()
            return
        }
        for (pass in passes) {
            val marker = passMarker(pass)
            markers.add(marker)
            markerLayer.addMarker(marker)
        }
        overlay.requestRefresh()
    }

    private fun passMarker(pass: NTGeoLocation): Marker {
        val marker = Marker(context)
        marker.setLocation(pass)
        marker.setIconId(iconId)
        marker.setZoomRange(draveLinVisibleZoomRange)
        return marker
    }

    /** Lays the passes out again, as they stand now. */
    fun reload() = refresh()

    private fun trimPasses() {
        while (passes.size > maxCount) {
            passes.removeAt(0)
        }
    }

    private fun distanceMetres(a: NTGeoLocation, b: NTGeoLocation): Float {
        val result = FloatArray(1)
        android.location.Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
        return result[0]
    }
}
