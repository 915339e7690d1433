/*
 * Keeps the markers placed on the map and this overlay's list of them in step. Each add method
 * builds a marker, registers it with mapContext.getNTMap() and appends it to markers; each remove
 * method unregisters it and drops it from the list. Every change this class makes to the list
 * holds mapContext.lock. Click and callout callbacks come from the MapInitializer in onUpdate, and
 * MarkerCalloutListener reads markerCalloutCallBack from here. Route markers are built from a
 * RouteSearchSession and can carry time balloons.
 */
package app.map.overlay

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import app.drawable2.MapInitializer
import app.drawable2.StringRes
import app.map.control.CalloutClickListener
import app.map.control.MarkerClickListener
import app.map.overlay.MarkerClickListener as MarkerTapListener
import app.routesearch.RouteSearchSession
import app.util8.arrivalTime
import app.util8.departureTime
import app.util8.viaPassTimes
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.soldavo.SoldaVoType
import com.sysazo.map.MapContext
import com.sysazo.map.manager.marker.BaseMarker
import com.sysazo.map.manager.marker.BitmapMarker2
import com.sysazo.map.manager.marker.FloodMarker
import com.sysazo.map.manager.marker.GasPriceMarker
import com.sysazo.map.manager.marker.GasPriceMarker2
import com.sysazo.map.manager.marker.ZalroLixMarker
import com.sysazo.map.manager.marker.MarkerFactory
import com.sysazo.map.manager.marker.MarkerType
import com.sysazo.map.manager.marker.SoldaVoMarker
import java.util.Date

class MarkerManager(mapContext: MapContext) : MapOverlay(mapContext) {

    /**
     * Publicly visible, but every add and remove in this class changes it only while holding
     * mapContext.lock, so iterating it elsewhere without that lock can race with these methods.
     */
    val markers = ArrayList<BaseMarker>()

    var markerCallBack: MarkerClickListener? = null

    internal var markerCalloutCallBack: CalloutClickListener? = null

    /**
     * A MapInitializer without markerListeners leaves both callbacks as they were. When listeners
     * are present, both callbacks are overwritten from them.
     */
    override fun onUpdate(mapInitializer: MapInitializer) {
        val listeners = mapInitializer.markerListeners
        if (listeners != null) {
            markerCallBack = listeners.markerClickListener
            markerCalloutCallBack = listeners.calloutClickListener
        }
    }

    /**
     * Places a marker at startCoord and, when endCoord is given, an identical second marker at
     * endCoord. Each marker gets its own MarkerTapListener bound to this manager.
     */
    fun addCarSizeRegulationMarker(
        startCoord: Coord,
        endCoord: Coord?,
        type: SoldaVoType,
        regulationValue: Int
    ) {
        synchronized(mapContext.lock) {
            val startMarker = SoldaVoMarker(mapContext, startCoord, type, regulationValue)
            startMarker.setOnMarkerClickListener(MarkerTapListener(this))
            mapContext.getNTMap().addMarkerListener(startMarker)
            markers.add(startMarker)
            if (endCoord != null) {
                val endMarker = SoldaVoMarker(mapContext, endCoord, type, regulationValue)
                endMarker.setOnMarkerClickListener(MarkerTapListener(this))
                mapContext.getNTMap().addMarkerListener(endMarker)
                markers.add(endMarker)
            }
        }
    }

    /**
     * Adds departure, destination, route-end and numbered via markers for the session's section,
     * in that order, and a reroute section gets no departure marker. With showTime, balloons come
     * from findRoute(searchIdentifier): the departure time (only if still in the future), the
     * arrival time on the destination, and the matching pass time on each via marker. When
     * findRoute returns null, no balloons appear and no route-end marker is added.
     */
    fun addRouteMarker(route: RouteSearchSession, showTime: Boolean) {
        synchronized(mapContext.lock) {
            val map = mapContext.getNTMap()
            if (!route.section.isRerouteSection) {
                val departureMarker =
                    createMarker(MarkerType.DEPARTURE, route.section.originSpot.spotLocation?.location)
                if (departureMarker != null) {
                    if (showTime) {
                        val result = route.findRoute(route.searchIdentifier)
                        if (result != null) {
                            val date = result.departureTime
                            // A departure time at or before now shows no balloon, because
                            // Date.after is false for equal or earlier times.
                            if (date != null && date.after(Date())) {
                                departureMarker.showArrivalBalloon(date, true)
                            }
                        }
                    }
                    map.addMarkerListener(departureMarker)
                    markers.add(departureMarker)
                }
            }

            val destinationMarker =
                createMarker(MarkerType.DESTINATION, route.section.destinationSpot.spotLocation?.location)
            if (destinationMarker != null) {
                if (showTime) {
                    val result = route.findRoute(route.searchIdentifier)
                    if (result != null) {
                        val date = result.arrivalTime
                        if (date != null) {
                            destinationMarker.showArrivalBalloon(date, false)
                        }
                    }
                }
                map.addMarkerListener(destinationMarker)
                markers.add(destinationMarker)
            }

            // The route-end marker sits at the last coordinate of the route result, not at the
            // destination spot, and is skipped when either the result or that coordinate is
            // missing.
            val result = route.findRoute(route.searchIdentifier)
            if (result != null) {
                val routeEndMarker = createMarker(MarkerType.ROUTE_END, result.routeResult?.lastCoord)
                if (routeEndMarker != null) {
                    map.addMarkerListener(routeEndMarker)
                    markers.add(routeEndMarker)
                }
            }

            // Only via spots with voice guidance get a numbered marker.
            var guideIndex = 0
            // guideIndex counts only voice-guided spots and numbers the markers, while index
            // counts every via spot and picks the pass time. For example, with via spots [A
            // without guide, B with guide], B's marker is numbered 0 but shows passTimes[1].
            route.section.viaSpotList.forEachIndexed { index, spot ->
                if (spot.hasVoiceGuide()) {
                    val location = spot.spotLocation?.location
                    val viaMarker = if (location == null) {
                        null
                    } else {
                        MarkerFactory.createViaMarker(mapContext, guideIndex, location)
                    }
                    if (viaMarker != null) {
                        if (showTime) {
                            val viaResult = route.findRoute(route.searchIdentifier)
                            if (viaResult != null) {
                                val passTimes = viaResult.viaPassTimes
                                if (passTimes != null) {
                                    // getOrNull returns null for an index past the end of
                                    // passTimes, so a shorter list leaves the later via markers
                                    // without a balloon.
                                    val date = passTimes.getOrNull(index)
                                    if (date != null) {
                                        viaMarker.showArrivalBalloon(date, false)
                                    }
                                }
                            }
                        }
                        map.addMarkerListener(viaMarker)
                        markers.add(viaMarker)
                    }
                    // Incremented even when the spot has no location, so later markers keep the
                    // numbers they would otherwise have had.
                    guideIndex++
                }
            }
        }
    }

    /**
     * A one-sided light gets a single marker. Otherwise two markers are placed at the same
     * location, differing only in the fourth factory argument: true for the first, false for the
     * second.
     */
    fun addTrafficLightMarker(location: NTGeoLocation, oneSide: Boolean, emphasized: Boolean) {
        synchronized(mapContext.lock) {
            val firstMarker = MarkerFactory.createTrafficLight(mapContext, location, oneSide, true, emphasized)
            mapContext.getNTMap().addMarkerListener(firstMarker)
            markers.add(firstMarker)
            if (!oneSide) {
                val secondMarker =
                    MarkerFactory.createTrafficLight(mapContext, location, oneSide, false, emphasized)
                mapContext.getNTMap().addMarkerListener(secondMarker)
                markers.add(secondMarker)
            }
        }
    }

    /**
     * Finds the first GasPriceMarker whose spot equals gas, and changes nothing if there is none.
     * Selecting enlarges the marker and sets priority 8; deselecting shrinks it and sets 7. The
     * price and callout are redrawn only when getPriceColors returns a pair, whose first and
     * second values go to showPrice.
     */
    fun changeGasPinMarkerSelectedState(gas: Spot, selected: Boolean) {
        val marker = synchronized(mapContext.lock) {
            markers.filterIsInstance<GasPriceMarker>().firstOrNull { it.spot == gas }
        }
        if (marker != null) {
            marker.large = selected
            marker.setPriority(if (selected) 8 else 7)
            val colors = marker.getPriceColors()
            if (colors != null) {
                marker.showPrice(colors.first, colors.second)
                marker.updateCallout()
            }
        }
    }

    /**
     * Same flow as changeGasPinMarkerSelectedState but for GasPriceMarker2: the callout is redrawn
     * from getPrice, and only when that price is non-null.
     */
    fun changeMemberFilterGasPinMarkerSelectedState(gas: Spot, selected: Boolean) {
        val marker = synchronized(mapContext.lock) {
            markers.filterIsInstance<GasPriceMarker2>().firstOrNull { it.spot == gas }
        }
        if (marker != null) {
            marker.large = selected
            marker.setPriority(if (selected) 8 else 7)
            val price = marker.getPrice()
            if (price != null) {
                marker.updateCallout2(price)
                marker.updateCallout()
            }
        }
    }

    /**
     * Label markers are FloodMarkers, which is what setLabelMarkersVisible later picks out;
     * minLevel and maxLevel are handed to the marker unchanged.
     */
    fun addLabelMarker(location: NTGeoLocation, name: String, enabled: Boolean, minLevel: Float, maxLevel: Float) {
        synchronized(mapContext.lock) {
            val marker = FloodMarker(mapContext, location, name, enabled, minLevel, maxLevel)
            marker.setOnMarkerClickListener(MarkerTapListener(this))
            mapContext.getNTMap().addMarkerListener(marker)
            markers.add(marker)
        }
    }

    /**
     * Registers a marker built elsewhere; adding the same instance twice puts it in the list
     * twice.
     */
    fun addMarker(marker: BaseMarker) {
        synchronized(mapContext.lock) {
            mapContext.getNTMap().addMarkerListener(marker)
            markers.add(marker)
        }
    }

    /**
     * Inflates the balloon layout with no parent and fills in the time formatted by
     * DateFormat.TIME_SPLIT_COLON plus a departure or arrival suffix. It then sets the view as the
     * callout and shows it at once. As a member extension, it is callable only where a
     * MarkerManager receiver is in scope.
     */
    fun BitmapMarker2.showArrivalBalloon(date: Date, isDeparture: Boolean) {
        val time = DateFormat.TIME_SPLIT_COLON.toString(date)
        val context: Context = mapContext
        val view = LayoutInflater.from(context).inflate(LayoutRes.widget_arrived_balloon_callout, null)
        view.findViewById<TextView>(IdRes.arrived_time_label).text = time
        view.findViewById<TextView>(IdRes.arrived_time_suffix).text = context.getString(
            if (isDeparture) StringRes.route_result_route_info_departure else StringRes.route_result_route_info_arrive
        )
        setCallout(view)
        showCallout()
    }

    /**
     * Only FloodMarkers, as added by addLabelMarker, are affected; all other markers keep their
     * visibility.
     */
    fun setLabelMarkersVisible(visible: Boolean) {
        synchronized(mapContext.lock) {
            for (marker in markers) {
                if (marker is FloodMarker) {
                    marker.setVisible(visible)
                }
            }
        }
    }

    /**
     * Removing through the iterator keeps the loop valid while the list shrinks; calling
     * markers.remove inside a for-loop over markers would throw ConcurrentModificationException.
     */
    fun removeMarkersOfTypes(types: Set<MarkerType>) {
        synchronized(mapContext.lock) {
            val map = mapContext.getNTMap()
            val iterator = markers.iterator()
            while (iterator.hasNext()) {
                val marker = iterator.next()
                if (types.contains(marker.markerType)) {
                    map.removeMarkerListener(marker)
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Returns null when location is null or when the type's ordinal matches none of the three
     * branches, and addRouteMarker then skips that marker. addRouteMarker passes only DEPARTURE,
     * DESTINATION and ROUTE_END.
     */
    private fun createMarker(markerType: MarkerType, location: NTGeoLocation?): BitmapMarker2? {
        if (location != null) {
            val context = mapContext
            // Dispatches on the ordinals of the route point marker types.
            when (markerType.ordinal) {
                12 -> return MarkerFactory.createDestination(context, location)
                13 -> return MarkerFactory.createDeparture(context, location)
                40 -> return BitmapMarker2(
                    context,
                    MarkerType.ROUTE_END,
                    DrawableRes.map_feature_route_point_route_end,
                    location
                )
            }
        }
        return null
    }

    /**
     * Returns a new list, so the caller can iterate or change it outside the lock without touching
     * markers. The marker objects in it are the same instances, not copies.
     */
    fun getMarkersByType(markerType: MarkerType): ArrayList<BaseMarker> {
        val result = ArrayList<BaseMarker>()
        synchronized(mapContext.lock) {
            val iterator = markers.iterator()
            while (iterator.hasNext()) {
                val marker = iterator.next()
                if (marker.markerType == markerType) {
                    result.add(marker)
                }
            }
        }
        return result
    }

    /**
     * A ZalroLixMarker's resource is released only after the marker is off the map and out of the
     * list.
     */
    fun removeMarker(marker: BaseMarker) {
        // A marker that is not in the list is still unregistered from the map, and markers.remove
        // then simply returns false.
        synchronized(mapContext.lock) {
            mapContext.getNTMap().removeMarkerListener(marker)
            markers.remove(marker)
            (marker as? ZalroLixMarker)?.resource?.release()
        }
    }

    /**
     * Unlike removeMarkersOfTypes, this also releases the resource of each removed ZalroLixMarker,
     * once the marker is off the map and out of the list.
     */
    fun removeMarkersByType(markerType: MarkerType) {
        synchronized(mapContext.lock) {
            val iterator = markers.iterator()
            while (iterator.hasNext()) {
                val marker = iterator.next()
                if (marker.markerType == markerType) {
                    mapContext.getNTMap().removeMarkerListener(marker)
                    iterator.remove()
                    (marker as? ZalroLixMarker)?.resource?.release()
                }
            }
        }
    }

    /**
     * Applies to every marker, FloodMarkers included, so it overrides any earlier
     * setLabelMarkersVisible call.
     */
    fun setVisible(visible: Boolean) {
        synchronized(mapContext.lock) {
            for (marker in markers) {
                marker.setVisible(visible)
            }
        }
    }

    companion object {
        @JvmField
        val ROUTE_MARKER_TYPES: Set<MarkerType> =
            setOf(MarkerType.ROUTE_END, MarkerType.DEPARTURE, MarkerType.VIA, MarkerType.DESTINATION)

        @JvmField
        val ROUTE_MARKER_TYPES_WITHOUT_DESTINATION: Set<MarkerType> =
            setOf(MarkerType.ROUTE_END, MarkerType.DEPARTURE, MarkerType.VIA)
    }
}
