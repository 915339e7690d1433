package app.route.bicycle

import androidx.annotation.DrawableRes
import app.guidepoint.GuidePoint
import com.sysazo.auto.screen.navigation.ManeuverType
import com.sysazo.local.bike.R

/**
 * The arrow shown beside a guide point in the guide list (GuideListRowState.remainingDistance, bound
 * as the row's icon), worked out from the point's maneuver as the car screens do.
 */
object GuidePointDistance {

    /**
     * The arrow of the guide point's maneuver, or null when it has none. The straight arrow is
     * given only with [showStraight]; otherwise a straight point shows no arrow, as in the car
     * guide list.
     */
    @DrawableRes
    fun calculate(guidePoint: GuidePoint, showStraight: Boolean): Int? {
        val resId = when (ManeuverType.fromGuidePoint(guidePoint)) {
            ManeuverType.DESTINATION -> R.drawable.navi_next_arrow_dir_goal
            ManeuverType.TRANSIT_POINT -> R.drawable.navi_next_arrow_dir_via
            ManeuverType.IC_IN -> R.drawable.navi_next_arrow_dir_ic_in
            ManeuverType.IC_OUT -> R.drawable.navi_next_arrow_dir_ic_out
            ManeuverType.JCT -> R.drawable.navi_next_arrow_dir_junction
            ManeuverType.FERRY -> R.drawable.navi_next_arrow_dir_ferry
            ManeuverType.SIDE_WAY -> R.drawable.navi_next_arrow_dir_sideway
            ManeuverType.STRAIGHT -> R.drawable.navi_next_arrow_dir_straight
            ManeuverType.U_TURN -> R.drawable.navi_next_arrow_dir_turn_u
            ManeuverType.LEFT -> R.drawable.navi_next_arrow_dir_turn_l
            ManeuverType.THIS_SIDE_LEFT -> R.drawable.navi_next_arrow_dir_turn_tl
            ManeuverType.SLANT_LEFT -> R.drawable.navi_next_arrow_dir_turn_sl
            ManeuverType.RIGHT -> R.drawable.navi_next_arrow_dir_turn_r
            ManeuverType.HOOK_TURN_RIGHT -> R.drawable.navi_next_arrow_dir_turn_hr
            ManeuverType.THIS_SIDE_RIGHT -> R.drawable.navi_next_arrow_dir_turn_tr
            ManeuverType.SLANT_RIGHT -> R.drawable.navi_next_arrow_dir_turn_sr
            ManeuverType.UNKNOWN, ManeuverType.RECENT_GUIDE_POINT, ManeuverType.WRONG_ENTRY, null -> null
        }
        return resId?.takeIf { showStraight || it != R.drawable.navi_next_arrow_dir_straight }
    }
}
