/*
 * Maps a guide point to a maneuver kind, each paired with a Car App Library maneuver code and a
 * turn image. fromGuidePoint checks the point's type codes in a fixed priority order, then falls
 * back to its next traveling direction. Several kinds share a maneuver code and differ only in
 * image.
 */
package com.sysazo.auto.screen.navigation

import androidx.annotation.DrawableRes
import com.sysazo.auto.R
import app.util8.isValidGuidePoint
import app.guidepoint.GuidePoint

// maneuver holds a maneuver type of the Car App Library
internal enum class ManeuverType constructor(val maneuver: Int, @DrawableRes val imageRes: Int) {

    DESTINATION(39, R.drawable.img_turn_07),
    TRANSIT_POINT(39, R.drawable.img_turn_25),
    IC_IN(16, R.drawable.img_turn_09),
    IC_OUT(23, R.drawable.img_turn_10),
    JCT(36, R.drawable.img_turn_11),
    FERRY(37, R.drawable.img_turn_05),
    SIDE_WAY(25, R.drawable.img_turn_13),
    STRAIGHT(36, R.drawable.img_turn_15),
    U_TURN(12, R.drawable.img_turn_24),
    LEFT(7, R.drawable.img_turn_18),
    THIS_SIDE_LEFT(9, R.drawable.img_turn_22),
    SLANT_LEFT(5, R.drawable.img_turn_20),
    RIGHT(8, R.drawable.img_turn_19),
    HOOK_TURN_RIGHT(8, R.drawable.img_turn_17),
    THIS_SIDE_RIGHT(10, R.drawable.img_turn_23),
    SLANT_RIGHT(6, R.drawable.img_turn_21),
    UNKNOWN(0, R.drawable.img_turn_14),
    RECENT_GUIDE_POINT(0, R.drawable.img_turn_14),
    WRONG_ENTRY(16, R.drawable.img_turn_06);

    companion object {
        /**
         * Returns null for a null point or for a direction code outside the fallback table.
         */
        fun fromGuidePoint(gp: GuidePoint?): ManeuverType? {
            gp ?: return null

            gp.guidePointTypes.let {
                // Only the first matching type branch is taken. If it doesn't return, later type
                // branches are skipped and the direction table decides. For example, types holding
                // 3 and 4 with direction 2 give LEFT, not SLANT_LEFT.
                when {
                    it.contains(1) -> {
                        return DESTINATION
                    }
                    it.contains(2) -> {
                        return TRANSIT_POINT
                    }
                    it.contains(3) -> {
                        gp.nextTravelingDirection.let { turnType ->
                            if (turnType == 0 || turnType == 255) {
                                return IC_IN
                            }
                        }
                    }
                    it.contains(4) -> {
                        gp.nextTravelingDirection.let { turnType ->
                            when {
                                // Here directions 2 and 5 mean slants, whereas in the fallback
                                // table 2 is LEFT and 5 is a right turn.
                                turnType == 0 -> return IC_OUT
                                turnType == 2 -> return SLANT_LEFT
                                turnType == 5 -> return SLANT_RIGHT
                                turnType == 255 -> return IC_OUT
                            }
                        }
                    }
                    it.contains(8) -> {
                        gp.nextTravelingDirection.let { turnType ->
                            when {
                                turnType == 2 -> return SLANT_LEFT
                                turnType == 5 -> return SLANT_RIGHT
                                turnType == 255 -> return JCT
                            }
                        }
                    }
                    // Either type code 5 or 6 gives FERRY whatever the direction.
                    it.contains(5) || it.contains(6) -> {
                        return FERRY
                    }
                    it.contains(17) -> {
                        return SIDE_WAY
                    }
                }
            }

            // Reached when no type code matched or the matched type branch had no rule for this
            // direction.
            gp.nextTravelingDirection.let {
                return when (it) {
                    0 -> STRAIGHT
                    1 -> U_TURN
                    2 -> LEFT
                    3 -> SLANT_LEFT
                    4 -> THIS_SIDE_LEFT
                    // Turn type 5 becomes a hook turn only when checkZalroLix accepts the point.
                    5 -> if (isValidGuidePoint(gp)) HOOK_TURN_RIGHT else RIGHT
                    6 -> SLANT_RIGHT
                    7 -> THIS_SIDE_RIGHT
                    255 -> UNKNOWN
                    else -> null
                }
            }
        }
    }
}
