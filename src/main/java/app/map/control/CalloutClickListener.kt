/*
 * Routes a callout tap on the map to the owner's event listener according to the marker's subtype,
 * passing along the data that marker carries. Afterwards it forwards the same marker to the
 * owner's current state, which is read from mCurrentState at click time.
 */
package app.map.control

import app.map.listener.CalloutClickListener as MapCalloutClickListener
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.map.manager.marker.EventTrafficMarker
import com.sysazo.map.manager.marker.ExactCoordMarker
import com.sysazo.map.manager.marker.GasPriceMarker
import com.sysazo.map.manager.marker.GasPriceMarker2
import com.sysazo.map.manager.marker.ReserveParkingMarker

class CalloutClickListener(
    val owner: MapController
) : MapCalloutClickListener {

    override fun onCalloutClick(marker: Marker) {
        // With no else branch, a callout on any other marker type skips the event listener and
        // reaches only the current state below; only the first matching branch runs.
        when (marker) {
            is ReserveParkingMarker -> {
                owner.mapEventListener.onClickReserveParkingCallOut()
            }

            is GasPriceMarker -> {
                owner.mapEventListener.onClickGasIconCallOut(marker.spot)
            }

            is GasPriceMarker2 -> {
                owner.mapEventListener.onClickMemberFilterGasIconCallOut(marker.spot)
            }

            is ExactCoordMarker -> {
                owner.mapEventListener.onClickSpotExactCoordMarker(marker.exactCoord)
            }
            is EventTrafficMarker -> {
                owner.mapEventListener.onClickEventTrafficMarker(marker)
            }
        }
        // The current state is notified of every callout click.
        owner.mCurrentState.onCalloutClick(marker)
    }
}
