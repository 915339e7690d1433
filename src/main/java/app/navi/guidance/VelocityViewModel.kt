/*
 * Shows the current speed and flags it on screen when it is over the link's limit plus a chosen
 * margin. During navigation or simulation it also speaks a caution when RouteDeviationChecker
 * reports excess speed. Two preference streams keep velocityDisplay, which drives the on-screen
 * flag, and displayMode, which drives the voice margin, up to date. Their subscriptions are
 * released in onCleared. Each guidance update refreshes the link's speed limit first, then the
 * text, then the caution check.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.StringResourceIds
import com.sysazo.value.navigation.LinkType
import app.settings.AuthPrefs
import app.settings.DebugPreference
import app.settings.NaviPrefs
import app.util8.disposeQuietly
import app.util8.getPrefBoolean
import app.util8.observeString
import com.sysazo.local.bike.data.TtsMediaType
import com.sysazo.local.bike.data.setting.VelocityDisplay
import guide.via.GuidanceViewModelBase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import navigation.guidance.RouteDeviationChecker
import navigation.guidance.getSpeedLimit
import app.navi.map.TelriRoPresenter

class VelocityViewModel(
    callback: TelriRoPresenter?,
    pref: NaviPrefs,
    debugPref: DebugPreference,
    authenticationPref: AuthPrefs
) : GuidanceViewModelBase(callback) {
    /**
     * Read on every update so the caution check sees the current pro-course state.
     */
    private val authPref = authenticationPref

    val speedText: ObservableField<String> = ObservableField("---")
    val speedVisible: ObservableBoolean = ObservableBoolean(false)
    /**
     * Read once at construction from the config preferences; later changes are not observed here.
     */
    val velocityDisplayEnabled: ObservableBoolean =
        ObservableBoolean(pref.context.getPrefBoolean("config", "map_velocity_display", true))

    /**
     * Speed limit from getSpeedLimit; -1 until the first update and again after resetCaution.
     */
    private var linkType: Int = -1
    /**
     * The on-screen text uses this public value, not the speed computed in onGuidanceUpdate.
     */
    var currentSpeed: Long? = null
    /**
     * Its threshold sets the margin for the on-screen over-speed flag.
     */
    private var velocityDisplay: VelocityDisplay = DEFAULT_VELOCITY_GUIDANCE

    private val disposables = CompositeDisposable()
    /**
     * Its threshold is passed as the caution check's base margin; both settings default to OFF.
     */
    private var displayMode: VelocityDisplay = DEFAULT_VELOCITY_GUIDANCE
    private val cautionChecker = RouteDeviationChecker()

    private val largeTextSize = ObservableInt(DimenResources.velocity_view_text_size_large)
    private val smallTextSize = ObservableInt(DimenResources.velocity_view_text_size_medium)
    private val unitTextSize = ObservableInt(DimenResources.velocity_view_text_size_medium)

    init {
        // The stored key maps to a VelocityDisplay; a stream error falls back to OFF, and the
        // subscription joins disposables for onCleared.
        observeString(
            pref.context,
            "config",
            "navi_velocity_threshold",
            "THRESHOLD_0"
        )
            .map(VelocityDisplay::findByKey)
            .subscribe(
                { velocityDisplay = it },
                { velocityDisplay = DEFAULT_VELOCITY_GUIDANCE }
            )
            .also(disposables::add)

        observeString(
            pref.context,
            "config",
            "navi_over_speed_guidance_threshold",
            "OFF"
        )
            .map(VelocityDisplay::findByKey)
            .subscribe(
                { displayMode = it },
                { displayMode = DEFAULT_VELOCITY_GUIDANCE }
            )
            .also(disposables::add)
    }

    override fun onCleared() {
        super.onCleared()
        disposeQuietly(disposables)
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        zone30Known: Boolean
    ) {
        linkType = guidanceInfo.getSpeedLimit()
        updateSpeedText()

        // Speed is computed only while navigating or simulating; a null callback or any other
        // state skips the caution check.
        val speed: Long? = if (callback?.isNavigating() == true
            || callback?.isSimulating() == true) {
            calcSpeedKmh(positionData)
        } else {
            null
        }

        if (speed != null) {
            // The speed goes in as deviationDistance, the link limit as speedLimit and the
            // over-speed threshold as baseMargin. The pro-course state and two callback flags
            // complete the inputs.
            val isOverVelocityNavi = cautionChecker.shouldReroute(
                speedLimit = linkType,
                deviationDistance = speed,
                positionData = positionData,
                baseMargin = displayMode.threshold,
                enabled = authPref.isProCourse,
                hasLimit = callback?.isLinkTypeEnabled() == true,
                isZone30 = callback?.isOverviewMap() == true
            )

            // Each update where the checker returns true requests the caution message at the
            // velocity-caution priority.
            if (isOverVelocityNavi) {
                callback?.playTtsMessage(
                    StringResourceIds.navi_velocity_info_caution,
                    TtsMediaType.VELOCITY_CAUTION.libraPriority
                )
            }
        }
    }

    /**
     * Returns null in tunnels or when the raw velocity is at or above 214748364; otherwise it
     * scales by 3600/10000 with integer division, so 139 becomes 50.
     */
    fun calcSpeedKmh(positionData: CurrentLocation): Long? {
        val location = positionData.source
        val type =
            LinkType.findByType(location.positioningData.linkType2)
        return when {
            // 計測外の速度が無視される
            type == LinkType.TUNNEL -> null
            // 計測外の速度が無視される
            location.positioningData.velocity >= 214748364L -> null
            // km/h へ換算
            else -> location.positioningData.velocity * 3600 / 10000
        }
    }

    /** Starts the caution check afresh and forgets the speed limit until the next guidance update. */
    fun resetCaution() {
        cautionChecker.reset()
        linkType = -1
    }

    /**
     * A hidden setting or a null currentSpeed shows "---" and clears the flag.
     */
    fun updateSpeedText() {
        val speed = speedText
        val visible = speedVisible
        if (callback?.isVelocityHidden() == true) {
            speed.set("---")
            visible.set(false)
            return
        }

        currentSpeed?.let { speedValue ->
            speed.set("$speedValue")
            // A null threshold clears the flag. Otherwise the flag needs a resolved limit plus the
            // threshold to be strictly below the speed: with limit 30 and threshold 5, speed 36
            // flags and 35 does not.
            velocityDisplay.threshold?.let { threshold ->
                val maxSpeedThreshold: Int? = RouteDeviationChecker.resolveThreshold(
                    linkType,
                    callback?.isLinkTypeEnabled() == true,
                    callback?.isOverviewMap() == true
                )
                val overVelocityNavi =
                    maxSpeedThreshold != null && maxSpeedThreshold + threshold < speedValue
                visible.set(overVelocityNavi)
            } ?: visible.set(false)
        } ?: run {
            speed.set("---")
            visible.set(false)
        }
    }

    companion object {
        /**
         * Used as the initial value and as the fallback when a preference stream fails.
         */
        private val DEFAULT_VELOCITY_GUIDANCE = VelocityDisplay.OFF
    }
}
