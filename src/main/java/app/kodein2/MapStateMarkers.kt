package app.kodein2

import app.util8.toGeoLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.map.MapFragment
import com.sysazo.map.manager.marker.MarkerFactory
import com.sysazo.map.manager.marker.MarkerType

/** The markers a map state puts on its map by itself: the route goal. */
class MapStateMarkers(private val mapFragment: MapFragment) {

    private val goalMarkerLayer = GoalMarkerLayer()

    fun goalMarkerLayer(): GoalMarkerLayer = goalMarkerLayer

    /**
     * The route goal's marker: setting [goalCoord] puts the goal marker there in place of the one
     * shown, null takes it off.
     */
    inner class GoalMarkerLayer {
        var goalCoord: Coord? = null
            set(value) {
                field = value
                val mapContext = mapFragment.mapContext ?: return
                val markers = mapContext.getTrafficModule()
                markers.removeMarkersByType(MarkerType.DESTINATION)
                if (value != null) {
                    markers.addMarker(MarkerFactory.createDestination(mapContext, value.toGeoLocation()))
                }
            }
    }
}
