package speedlimit

import app.guidepoint.GuidanceInfo
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.garage.EngineDisplacement
import navigation.guidance.getSpeedLimit

/**
 * The speed-limit sign the car map shows for the road being ridden: the road's limit from the
 * guidance (30 in a Zone 30), capped at 30 for a class-1 moped (50cc or less), whose legal top
 * speed is 30 km/h on every road.
 */
object SpeedLimitSign {

    private const val MOPED_1_MAX_SPEED = 30

    /** The sign's drawable, or null when there is no guidance or no sign for the limit. */
    @JvmStatic
    fun getIconResId(displacement: EngineDisplacement, guidanceInfo: GuidanceInfo?): Int? {
        guidanceInfo ?: return null
        val roadLimit = guidanceInfo.getSpeedLimit()
        if (roadLimit <= 0) return null
        val limit = if (displacement == EngineDisplacement.MOPED_1) {
            minOf(roadLimit, MOPED_1_MAX_SPEED)
        } else {
            roadLimit
        }
        return when (limit) {
            20 -> R.drawable.ic_auto_speed_limit_20
            30 -> R.drawable.ic_auto_speed_limit_30
            40 -> R.drawable.ic_auto_speed_limit_40
            50 -> R.drawable.ic_auto_speed_limit_50
            60 -> R.drawable.ic_auto_speed_limit_60
            70 -> R.drawable.ic_auto_speed_limit_70
            80 -> R.drawable.ic_auto_speed_limit_80
            100 -> R.drawable.ic_auto_speed_limit_100
            110 -> R.drawable.ic_auto_speed_limit_110
            120 -> R.drawable.ic_auto_speed_limit_120
            else -> null
        }
    }
}
