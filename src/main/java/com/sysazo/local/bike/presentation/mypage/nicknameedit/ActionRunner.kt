/*
 * Runs one of two actions picked by the integer type. Type 0 hands the target to
 * NicknameEditFragment.viewModelParameters. Any other type treats the target as a SpotActionScreen
 * and tries to change the active route's destination to the screen's spot. That change needs
 * navigation that is running and not finished, plus a current route section. A spot matching the
 * route's last via spot, or its origin when there are no via spots, is rejected with a message.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit

import androidx.car.app.CarToast
import car.getScreenManagerOrNull
import com.sysazo.local.bike.R
import app.util8.isMatching
import app.util8.toCoord
import kotlin.jvm.functions.Function0
import app.reroute.AutoChangeDestinationRerouteFailure
import app.reroute.SpotActionScreen

public class ActionRunner(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> NicknameEditFragment.viewModelParameters(target as NicknameEditFragment)
        else -> with(target as SpotActionScreen) {
            val spot = this.spot
            val naviApi = this.naviApi
            when {
                naviApi.isNavigating() && !naviApi.isFinished() -> {
                    val parameters = naviApi.getCurrentRouteSection()
                    if (parameters == null) {
                        showMessage(R.string.auto_change_destination_reroute_failure_message)
                    } else {
                        // 同じ地点の場合はエラー
                        val isSameSpot = with(parameters) {
                            // The let returns a non-null Boolean, so the origin is compared only
                            // when the via list is null or empty. With no via spot and no origin,
                            // the spot counts as different.
                            viaSpotList?.lastOrNull()?.let { viaSpot ->
                                // 経由地設定でも最後の経由地を比較
                                spot.toCoord().isMatching(viaSpot.toCoord())
                            } ?: originSpot?.let { originSpot ->
                                spot.toCoord().isMatching(originSpot.toCoord())
                            } ?: false
                        }
                        if (isSameSpot) {
                            showMessage(R.string.route_search_add_same_spot)
                        } else {
                            CarToast.makeText(carContext, R.string.auto_change_destination_reroute_progress_message, 1).show()
                            // The failure callback is built from this screen.
                            naviApi.changeDestination(spot, AutoChangeDestinationRerouteFailure(this))
                            getScreenManagerOrNull()?.d()
                        }
                    }
                }
                else -> {
                    showMessage(R.string.auto_add_via_navigation_finished_message)
                    getScreenManagerOrNull()?.d()
                }
            }
            // Every branch ends here, so this path returns Unit whichever message or change
            // happened.
            Unit
        }
    }
}
