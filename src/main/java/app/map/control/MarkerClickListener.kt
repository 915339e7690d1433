/*
 * Dispatches a marker tap on the map to a single handler on the owner's event listener, chosen by
 * the marker's subtype, and passes along the spot, coordinate or other data that marker holds.
 * Unlike the callout listener, it does not notify the owner's current state. Marker types with no
 * branch fall into the else branch and are ignored.
 */
package app.map.control

import app.map.listener.MarkerClickListener as MapMarkerClickListener
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.soldavo.SoldaVoType
import com.sysazo.map.manager.marker.EventTrafficMarker
import com.sysazo.map.manager.marker.ExactCoordMarker
import com.sysazo.map.manager.marker.FeatureCourseSpotMarker
import com.sysazo.map.manager.marker.FloodMarker
import com.sysazo.map.manager.marker.GasPriceMarker
import com.sysazo.map.manager.marker.GasPriceMarker2
import com.sysazo.map.manager.marker.ParkingMarker
import com.sysazo.map.manager.marker.SoldaVoMarker
import com.sysazo.map.manager.marker.RouteInOutIcMarker
import com.sysazo.map.manager.marker.SapaMarker
import com.sysazo.map.manager.marker.SpotPinMarker
import com.sysazo.map.manager.marker.TravelCheckInSpotMarker
import com.sysazo.map.manager.marker.TravelCouponMarker
import com.sysazo.map.manager.marker.TravelPopularSpotMarker
import com.sysazo.map.manager.marker.TravelPresentSpotMarker

class MarkerClickListener(
    val owner: MapController
) : MapMarkerClickListener {

    override fun onMarkerClick(marker: Marker) {
        // Branches are tested from top to bottom and only the first matching subtype runs, so
        // their order matters if any listed marker class extends another.
        when (marker) {
            is ParkingMarker -> {
                owner.mapEventListener.onClickParkingMarker(marker.spot)
            }

            is GasPriceMarker -> {
                owner.mapEventListener.onClickGasIconMarker(marker.spot)
            }

            is GasPriceMarker2 -> {
                owner.mapEventListener.onClickMemberFilterGasIconMarker(marker.spot)
            }

            is SpotPinMarker -> {
                owner.mapEventListener.onClickSpotPinMarker(marker.spot)
            }

            is FeatureCourseSpotMarker -> {
                // Feature course spots use the same handler as spot pins, so the listener receives
                // the spot alone and cannot tell the two marker kinds apart.
                owner.mapEventListener.onClickSpotPinMarker(marker.spot)
            }

            is ExactCoordMarker -> {
                owner.mapEventListener.onClickSpotExactCoordMarker(marker.exactCoord)
            }

            is SapaMarker -> {
                owner.mapEventListener.onClickSapaMarker(marker.sapa)
            }

            is TravelCouponMarker -> {
                // Each travel marker hands over the data it was made for.
                owner.mapEventListener.onClickTravelCouponMarker(marker.couponList)
            }

            is TravelPopularSpotMarker -> {
                owner.mapEventListener.onClickTravelPopularSpotMarker(marker.popularSpot)
            }

            is TravelCheckInSpotMarker -> {
                owner.mapEventListener.onClickTravelCheckInSpotMarker(marker.checkInSpot)
            }

            is TravelPresentSpotMarker -> {
                owner.mapEventListener.onClickTravelPresentSpotMarker(marker.presentSpot)
            }

            is RouteInOutIcMarker -> {
                owner.mapEventListener.onClickInOutIcMarker(marker.routeInOutIc)
            }

            is EventTrafficMarker -> {
                // The whole marker is passed here rather than a single field taken from it.
                owner.mapEventListener.onClickEventTrafficMarker(marker)
            }

            is SoldaVoMarker -> {
                // Builds the regulation data from the marker by dividing its value by 100 and
                // storing the result as text in the field that matches the type. For example, 250
                // with CAR_HEIGHT gives height "2.5" and width null, and any other type leaves
                // both fields null.
                owner.mapEventListener.onClickCarSizeRegulationMarker(
                    SoldaVoData(
                    type = marker.regulationType,
                    height = if (marker.regulationType == SoldaVoType.CAR_HEIGHT) (marker.regulationValue / 100.0f).toString() else null,
                    width = if (marker.regulationType == SoldaVoType.CAR_WIDTH) (marker.regulationValue / 100.0f).toString() else null,))
            }

            is FloodMarker -> {
                // Only the flood marker's name is handed on, not the marker itself.
                owner.mapEventListener.onClickFloodMapMarker(marker.name)
            }

            else -> {
                // NOP
            }
        }
    }
}
