/*
 * Decides on each guidance update whether a nearby via point the rider has passed is skipped
 * automatically, offered in a banner for confirmation, or ignored, according to viaPointSkip.
 * isRunning blocks further checks from the moment a skip, offer or cancel starts until a reroute
 * result, doneResetCheckPassViaSpot or updateNavigationGuidance clears it. suggested holds the
 * last via location handled, so detecting the same point again leads to onCancelPassedNearbyVia
 * instead of another skip. onStartNavigation forgets that location, and once onCleared has run the
 * banner's close and delete taps do nothing.
 */
package com.sysazo.local.bike.presentation.passedNearbyVia

import android.view.animation.LinearInterpolator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.positioning2.location.NTRouteMatchResult
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.ViaPointSkip
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo

class PassedNearbyViaViewModel(
    val callback: PassedNearbyViaCallback,
    var viaPointSkip: ViaPointSkip = ViaPointSkip.CONFIRM,
) {
    companion object {
        const val SHOW_TIME_LIMIT: Long = 15_000
        const val PROGRESS_BAR_MAX = 1000
    }

    val isVisible: ObservableBoolean = ObservableBoolean(false)
    val showAnim: Int = R.anim.show_from_top_medium
    val hideAnim: Int = R.anim.hide_to_top_medium
    val interpolator = LinearInterpolator()
    val progress: ObservableInt = ObservableInt(PROGRESS_BAR_MAX)

    /**
     * Set by onCleared and never reset here, so all later close and delete taps are ignored.
     */
    private var isOnCleared: Boolean = false
    private var isRunning: Boolean = false

    private var suggested: NTGeoLocation? = null

    fun doneResetCheckPassViaSpot() {
        isRunning = false
    }

    fun onCleared() {
        isOnCleared = true
    }

    /**
     * Hides the banner and refills the progress bar; it reports a cancellation only when a check
     * is still pending.
     */
    fun onClickClose(isTap: Boolean = false) {
        if (isOnCleared) return

        if (isRunning) {
            callback.onCancelPassedNearbyVia()
            isRunning = false
        }
        isVisible.set(false)
        progress.set(PROGRESS_BAR_MAX)
    }

    fun onClickDeleteVia() {
        // Requires a pending check, so taps after a close do nothing; isRunning stays true until a
        // reroute result clears it.
        if (isOnCleared || !isRunning) return

        callback.executePassedNearbyVia()
        isVisible.set(false)
        progress.set(PROGRESS_BAR_MAX)
    }

    fun onCompleteReroute() {
        isRunning = false
    }

    fun onFailedReroute() {
        isRunning = false
        callback.snack(R.string.route_search_failure)
    }

    fun onStartNavigation() {
        suggested = null
    }

    fun updateGuide(guidanceInfo: GuidanceInfo, positionData: CurrentLocation) {
        if (isRunning) return

        val result: NTRouteMatchResult? = positionData.routeMatchResult
        // A null match result counts as not passed, because the safe call yields null, which is
        // not equal to true.
        if (result?.isPassedNearbyViaSpot == true) {
            when (viaPointSkip) {
                ViaPointSkip.OFF -> return
                ViaPointSkip.AUTO -> {
                    // An index of -1 means there is no passing point
                    val index: Int? = guidanceInfo.nextViaGuidePointIndex.takeIf { it != -1 }
                    val location: NTGeoLocation? =
                        index?.let { guidanceInfo.getGuidePoint(it) }?.guidePoint?.location
                    // The same via point was already suggested: cancel instead of skipping again
                    if (suggested != null && suggested == location) {
                        isRunning = true
                        callback.onCancelPassedNearbyVia()
                        return
                    }
                    suggested = location
                    isRunning = true
                    callback.executePassedNearbyVia()
                }
                ViaPointSkip.CONFIRM -> {
                    val index: Int? = guidanceInfo.nextViaGuidePointIndex.takeIf { it != -1 }
                    val location: NTGeoLocation? =
                        index?.let { guidanceInfo.getGuidePoint(it) }?.guidePoint?.location
                    // A null location never matches, since the comparison needs a non-null
                    // suggested value; it is still stored and marks the check as running.
                    if (suggested != null && suggested == location) {
                        isRunning = true
                        callback.onCancelPassedNearbyVia()
                        return
                    }
                    suggested = location
                    isRunning = true
                    isVisible.set(true)
                    // The bar starts empty here and is refilled to PROGRESS_BAR_MAX when the
                    // banner is closed or the via point deleted.
                    progress.set(0)
                    callback.playTtsMessage(R.string.passed_nearby_via_tts)
                }
            }
        }
    }

    fun updateNavigationGuidance() {
        isRunning = false
    }
}
