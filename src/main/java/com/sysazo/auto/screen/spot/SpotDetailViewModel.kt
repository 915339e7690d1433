/*
 * Turns a chosen spot into an added via point or a new destination after a route-distance check,
 * and loads spot details. Both route actions first build a float coordinate list from the current
 * route locations, and an empty list shows a toast and returns to navigation. Otherwise, under a
 * loading indicator, the distance check runs: a non-empty result message is shown instead of
 * rerouting, and a thrown error reroutes only when licensed offline data exists. Both outcomes
 * then return to navigation.
 */
package com.sysazo.auto.screen.spot

import com.sysazo.auto.R
import com.sysazo.auto.manager.libra.AutoLibraManager
import com.sysazo.auto.screen.ScreenViewModel
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.infra.offline.OfflineDataRepository
import com.sysazo.value.CoordinateFloatListValue
import com.sysazo.value.CoordinateFloatValue
import com.sysazo.value.SpotValue
import common.AndroidVersion
import common.ToastResourceMessage
import common.ToastTextMessage
import license.LicenseManager
import repository.SpotRepository
import usecase.CheckRouteDistanceUseCase

/**
 * When checkRouteDistanceUseCase is null, execute is skipped and the result is null, so the
 * message check passes and rerouting starts without any distance check.
 */
class SpotDetailViewModel(
    private val navigator: SpotDetailNavigator,
    private val repo: SpotRepository,
    private val checkRouteDistanceUseCase: CheckRouteDistanceUseCase?,
    private val offlineDataRepository: OfflineDataRepository,
    private val autoLibraManager: AutoLibraManager
) : ScreenViewModel(navigator) {

    companion object {
        /**
         * Position of the route location after which a via is inserted; the via lands at
         * ADD_VIA_INDEX + 1.
         */
        private const val ADD_VIA_INDEX = 0
    }

    /**
     * The list is used only for the distance check; the reroute itself is started with the spot,
     * not this list.
     */
    private fun createAddViaCoordList(spot: SpotValue): List<CoordinateFloatValue> {
        return autoLibraManager.getRouteLocationList().toMutableList().apply {
            // Inserts the spot right after the first route location, ahead of existing via points;
            // e.g. [A, B, G] becomes [A, spot, B, G]. With no route the list stays empty.
            if (isNotEmpty()) add(ADD_VIA_INDEX + 1, NTGeoLocation(spot.coord.lat, spot.coord.lon))
        }.map {
            // Converts double coordinates to Float, dropping precision beyond what Float holds.
            CoordinateFloatValue(
                lat = it.latitude.toFloat(),
                lon = it.longitude.toFloat()
            )
        }
    }

    /**
     * Replaces the last route location, the goal, with the spot: [A, B, G] becomes [A, B, spot],
     * and a single-entry route [A] becomes [spot].
     */
    private fun createChangeGoalCoordList(spot: SpotValue): List<CoordinateFloatValue> {
        return autoLibraManager.getRouteLocationList().toMutableList().apply {
            // With no route the list stays empty.
            if (isEmpty()) return@apply
            // List.removeLast() is only available on newer platform versions
            if (AndroidVersion.supportsRemoveLast()) {
                removeLast()
            } else {
                removeAt(size - 1)
            }
            add(NTGeoLocation(spot.coord.lat, spot.coord.lon))
        }
            .map {
                CoordinateFloatValue(
                    lat = it.latitude.toFloat(),
                    lon = it.longitude.toFloat()
                )
            }
    }

    /**
     * Both the license and the offline data must be present; the repository is not queried when
     * unlicensed.
     */
    private fun isOfflineDataAvailable(): Boolean = LicenseManager.getInstance()
        .isLicensed() && offlineDataRepository.isAvailable()

    fun addViaWithRouteCheck(spot: SpotValue) {
        val coordList = createAddViaCoordList(spot)
        if (coordList.isEmpty()) {
            navigator.toast(ToastResourceMessage(R.string.toast_route_cannot_add_via))
            navigator.popToNavigation()
            return
        }
        navigator.coroutineScope.withLoading {
            runCatching {
                checkRouteDistanceUseCase?.execute(CoordinateFloatListValue(coordList))
            }.onSuccess {
                // A non-empty message means the check rejected the route, so it is shown and no
                // reroute starts.
                if (it?.message.isNullOrEmpty().not()) {
                    navigator.toast(ToastTextMessage(it?.message ?: ""))
                } else {
                    autoLibraManager.startAddViaReroute(spot)
                }
            }.onFailure {
                // Fall back to offline rerouting when the distance check fails
                if (isOfflineDataAvailable()) {
                    autoLibraManager.startAddViaReroute(spot)
                } else {
                    navigator.toast(ToastResourceMessage(R.string.toast_route_failure))
                }
            }
            // Runs after both the success and the failure branch, so the screen always leaves once
            // the check completes.
            navigator.popToNavigation()
        }
    }

    /**
     * Same flow as addViaWithRouteCheck, but it replaces the goal and starts a change-goal
     * reroute.
     */
    fun changeGoalWithRouteCheck(spot: SpotValue) {
        val coordList = createChangeGoalCoordList(spot)
        if (coordList.isEmpty()) {
            navigator.toast(ToastResourceMessage(R.string.toast_route_cannot_change_goal))
            navigator.popToNavigation()
            return
        }
        navigator.coroutineScope.withLoading {
            runCatching {
                checkRouteDistanceUseCase?.execute(CoordinateFloatListValue(coordList))
            }.onSuccess {
                if (it?.message.isNullOrEmpty().not()) {
                    navigator.toast(ToastTextMessage(it?.message ?: ""))
                } else {
                    autoLibraManager.startChangeGoalReroute(spot)
                }
            }.onFailure {
                // Fall back to offline rerouting when the distance check fails
                if (isOfflineDataAvailable()) {
                    autoLibraManager.startChangeGoalReroute(spot)
                } else {
                    navigator.toast(ToastResourceMessage(R.string.toast_route_failure))
                }
            }
            navigator.popToNavigation()
        }
    }

    /**
     * An empty code does nothing. A failure from getSpotInfo is caught and dropped, so no detail
     * or toast is shown.
     */
    fun requestSpotDetail(code: String) {
        if (code.isEmpty()) return
        navigator.coroutineScope.withLoading {
            runCatching {
                repo.getSpotInfo(code)
            }.onSuccess {
                navigator.showDetail(it)
            }
        }
    }
}
