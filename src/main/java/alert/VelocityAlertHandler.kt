package alert

import android.content.Context
import app.bike.ui2.VoicePlayer
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.settings.AuthPrefs
import app.util8.getPrefString
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.TtsMediaType
import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.value.navigation.LinkType
import navigation.guidance.RouteDeviationChecker
import navigation.guidance.getSpeedLimit

/**
 * The over-speed caution of navigation in the car, following the phone's (VelocityViewModel): on
 * each guidance update the speed in km/h is compared with the road's limit plus the user's
 * over-speed guidance threshold ("navi_over_speed_guidance_threshold", OFF by default), and the
 * caution is spoken while the check says so. Pro course only, as on the phone.
 */
class VelocityAlertHandler(context: Context) {

    private val voicePlayer = VoicePlayer(context)
    private val authPref = AuthPrefs(context)
    private val cautionChecker = RouteDeviationChecker()

    fun update(context: Context, guidanceInfo: GuidanceInfo, positionData: CurrentLocation) {
        val displayMode = VelocityDisplay.findByKey(
            getPrefString(context, "config", "navi_over_speed_guidance_threshold", "OFF")
        )
        val speed = calcSpeedKmh(positionData) ?: return
        val isOverVelocityNavi = cautionChecker.shouldReroute(
            speedLimit = guidanceInfo.getSpeedLimit(),
            deviationDistance = speed,
            positionData = positionData,
            baseMargin = displayMode.threshold,
            enabled = authPref.isProCourse,
            hasLimit = true,
            isZone30 = false
        )
        if (isOverVelocityNavi) {
            voicePlayer.playMessage(
                context.getString(R.string.navi_velocity_info_caution),
                TtsMediaType.VELOCITY_CAUTION.libraPriority
            )
        }
    }

    /** Speed in km/h; null in a tunnel or when the speed was not measured. */
    private fun calcSpeedKmh(positionData: CurrentLocation): Long? {
        val location = positionData.source
        val type = LinkType.findByType(location.positioningData.linkType2)
        return when {
            type == LinkType.TUNNEL -> null
            location.positioningData.velocity >= 214748364L -> null
            else -> location.positioningData.velocity * 3600 / 10000
        }
    }
}
