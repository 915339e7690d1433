/*
 * Relays event traffic callbacks to the map controller. A selected spot polygon is emitted on the
 * state holder's stream, and clearing closes the spot through the current state's navi parts API.
 */
package app.map.control

import com.sysazo.local.bike.data.eventtraffic.EventTrafficSpotPolygon
import app.map.listener.EventTrafficListener as EventTrafficSpotListener

class EventTrafficListener(private val host: MapController) : EventTrafficSpotListener {
    override fun onSpotPolygonSelected(polygon: EventTrafficSpotPolygon) {
        host.stateHolder.eventTrafficSpotEvents.emit(polygon)
    }

    override fun onEventTrafficCleared() {
        host.currentState.naviPartsApis.onCloseEventTrafficSpot()
    }
}
