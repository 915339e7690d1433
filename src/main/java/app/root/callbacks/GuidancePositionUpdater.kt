/*
 * Handles each map result that carries guidance and the current location. Only MapResultSuccess is
 * processed; its data must be a Triple whose first element is GuidanceInfo and second is
 * CurrentLocation, or the casts throw. First the eco-mode zoom is adjusted, then the guide
 * controller and geofence manager get the new position. The free-ride consumers are fed only while
 * guidance is disabled, and the nearby-via view model is updated last on every success.
 */
package app.root.callbacks

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.map.control.MapController
import app.map.control.MapResult
import app.util8.toCoord
import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.OnChangePositionHandler

class GuidancePositionUpdater(
    private val activity: RootActivity,
    private val navigationState: MapController
) : (MapResult) -> Unit {

    override fun invoke(result: MapResult) {
        when (result) {
            is MapResult.MapResultSuccess -> {
                val data = result.data as Triple<*, *, *>
                val guidance = data.first as GuidanceInfo
                val rootViewModel = activity.viewModel

                rootViewModel.mapController?.let { mapController ->
                    if (!mapController.isChargingAnimationAllowed && mapController.isEcoMode) {
                        // During a route search the zoom is forced to -1 on every call, even if it
                        // is already -1.
                        if (rootViewModel.isRouteSearching) {
                            rootViewModel.zoomLevel = -1f
                            rootViewModel.rootView?.setMapZoom(-1f)
                        } else {
                            val info = guidance.getPoint(
                                guidance.findTarget(GuidanceInfo.GuidanceTargetType.TARGET)
                            )
                            info?.let {
                                // Example: a target point 250 m away gives -1, and one 300 m or
                                // farther gives 0.01; when there is no target point, the zoom is
                                // left unchanged.
                                val newZoom = if (it.distanceMeters < 300) -1f
                                else 0.01f
                                // Comparing first means setMapZoom runs only when the distance
                                // bucket actually switches.
                                if (rootViewModel.zoomLevel != newZoom) {
                                    rootViewModel.zoomLevel = newZoom
                                    rootViewModel.rootView?.setMapZoom(newZoom)
                                }
                            }
                        }
                    }
                }

                val position = data.second as CurrentLocation
                val travelGuidance = activity.travelGuidanceManager.value.guideController
                travelGuidance.updatePosition(guidance, position)
                travelGuidance.updateGuidance(guidance)

                activity.experimentalGeofenceManager.value.notifyIfInsideArea(
                    activity,
                    position.source.positioningData.latitudePosition,
                    position.source.positioningData.longitudePosition,
                    position.source.positioningData.routeMatchResult.isHighway
                )
                // Initializes the check-in rally manager.
                activity.checkInRallyManager.value

                // While guidance is disabled, each position goes in turn to the coordinate sink,
                // the prohibit view model, the nav host child fragment if it handles position
                // changes, the position error view model, the palette's selected spot and the ride
                // mode auto-transition manager.
                if (!navigationState.isGuidanceEnabled()) {
                    activity.coordinateSinkLazy.value.onLocationUpdate(
                        position.getLocation().toCoord()
                    )
                    activity.prohibitViewModel.onChangePosition(
                        position.getLocation().toCoord(),
                        position.getVelocity(),
                        position.positioningResult?.let {
                            // Stability is encoded as 1 for stable and 0 for unstable, or -1 when
                            // positioning result is null; the same encoding is repeated for the
                            // fragment and the error view model below.
                            if (it.isStableLocation) 1
                            else 0
                        } ?: -1,
                        position.source.positioningData.routeMatchResult.isHighway
                    )

                    (activity.getNavHostChildFragment() as? OnChangePositionHandler)
                        ?.onChangePosition(
                            position.getLocation().toCoord(),
                            position.getVelocity(),
                            position.positioningResult?.let {
                                if (it.isStableLocation) 1
                                else 0
                            } ?: -1,
                            position.source.positioningData.routeMatchResult.isHighway
                        )

                    // Unlike the two calls above, this one passes no highway flag.
                    activity.posErrorViewModel.onChangePosition(
                        position.getLocation().toCoord(),
                        position.getVelocity(),
                        position.positioningResult?.let {
                            if (it.isStableLocation) 1
                            else 0
                        } ?: -1
                    )

                    activity.getPaletteRepository()
                        .applySelectedSpot(navigationState.getSelectedSpotInfo(), activity)

                    activity.getRideModeAutoTransitionManager2()
                        .onVelocityUpdated(position.getVelocity())
                }

                // This runs whether or not guidance is enabled.
                rootViewModel.passedNearbyViaViewModel.updateGuide(guidance, position)
            }
        }
    }
}
