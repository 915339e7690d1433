package app.route.bicycle

import androidx.annotation.DrawableRes
import com.sysazo.local.bike.R as Res

/**
 * One lane's direction image, by the engine's lane direction code (NTLaneInfo.getLaneDirection).
 * inactiveImage is the normal art and activeImage the target art; resId is the normal art.
 * The backgrounds follow LaneDirectionLayout: blue for the target lane, black otherwise; appended
 * lanes use the append art on their append side; the first and last lanes use the side art.
 */
enum class LaneImageType(
    val directionCode: Int,
    @DrawableRes val inactiveImage: Int,
    @DrawableRes val activeImage: Int,
) {
    SL(1, Res.drawable.navi_lane_normal_sl, Res.drawable.navi_lane_target_sl),
    L(2, Res.drawable.navi_lane_normal_l, Res.drawable.navi_lane_target_l),
    L_SL(3, Res.drawable.navi_lane_normal_l_sl, Res.drawable.navi_lane_target_l_sl),
    TL(4, Res.drawable.navi_lane_normal_tl, Res.drawable.navi_lane_target_tl),
    L_TL(6, Res.drawable.navi_lane_normal_l_tl, Res.drawable.navi_lane_target_l_tl),
    S(8, Res.drawable.navi_lane_normal_s, Res.drawable.navi_lane_target_s),
    S_SL(9, Res.drawable.navi_lane_normal_s_sl, Res.drawable.navi_lane_target_s_sl),
    S_L(10, Res.drawable.navi_lane_normal_s_l, Res.drawable.navi_lane_target_s_l),
    S_TL(12, Res.drawable.navi_lane_normal_s_tl, Res.drawable.navi_lane_target_s_tl),
    SR(16, Res.drawable.navi_lane_normal_sr, Res.drawable.navi_lane_target_sr),
    S_SR(24, Res.drawable.navi_lane_normal_s_sr, Res.drawable.navi_lane_target_s_sr),
    R(32, Res.drawable.navi_lane_normal_r, Res.drawable.navi_lane_target_r),
    R_L(34, Res.drawable.navi_lane_normal_r_l, Res.drawable.navi_lane_target_r_l),
    S_R(40, Res.drawable.navi_lane_normal_s_r, Res.drawable.navi_lane_target_s_r),
    R_SR(48, Res.drawable.navi_lane_normal_r_sr, Res.drawable.navi_lane_target_r_sr),
    TR(64, Res.drawable.navi_lane_normal_tr, Res.drawable.navi_lane_target_tr),
    S_TR(72, Res.drawable.navi_lane_normal_s_tr, Res.drawable.navi_lane_target_s_tr),
    R_TR(96, Res.drawable.navi_lane_normal_r_tr, Res.drawable.navi_lane_target_r_tr),
    UTURN(128, Res.drawable.navi_lane_normal_uturn, Res.drawable.navi_lane_target_uturn),
    UNKNOWN(-1, Res.drawable.navi_lane_unknown, Res.drawable.navi_lane_unknown);

    @get:DrawableRes
    val resId: Int get() = inactiveImage

    /** The side an appended lane of this direction opens to (LaneDirectionLayout's code groups). */
    fun appendType(): LaneAppendType = when (directionCode) {
        16, 24, 32, 40, 48, 64, 72, 96 -> LaneAppendType.RIGHT
        1, 2, 3, 4, 6, 9, 10, 12 -> LaneAppendType.LEFT
        else -> LaneAppendType.STRAIGHT
    }

    /** Background of the lane in the guidance view; blue for the target lane, black otherwise. */
    @DrawableRes
    fun background(laneIndex: Int, isTargetLane: Boolean, isAppend: Boolean, isSide: Boolean): Int =
        if (isTargetLane) {
            pick(laneIndex, isAppend, isSide,
                Res.drawable.navi_lane_blue_s, Res.drawable.navi_lane_blue_s_left_side, Res.drawable.navi_lane_blue_s_right_side,
                Res.drawable.navi_lane_append_blue_l, Res.drawable.navi_lane_append_blue_l_side,
                Res.drawable.navi_lane_append_blue_r, Res.drawable.navi_lane_append_blue_r_side)
        } else {
            pick(laneIndex, isAppend, isSide,
                Res.drawable.navi_lane_black_s, Res.drawable.navi_lane_black_s_left_side, Res.drawable.navi_lane_black_s_right_side,
                Res.drawable.navi_lane_append_black_l, Res.drawable.navi_lane_append_black_l_side,
                Res.drawable.navi_lane_append_black_r, Res.drawable.navi_lane_append_black_r_side)
        }

    /**
     * Background of the lane in the expanded guide list: the guide-list art for the target lane,
     * the guidance view's art for the others.
     */
    @DrawableRes
    fun stateBackground(laneIndex: Int, isTargetLane: Boolean, isAppend: Boolean, isSide: Boolean): Int =
        if (isTargetLane) {
            pick(laneIndex, isAppend, isSide,
                Res.drawable.navi_lane_guide_list_blue_s, Res.drawable.navi_lane_guide_list_blue_s_left_side,
                Res.drawable.navi_lane_guide_list_blue_s_right_side,
                Res.drawable.navi_lane_guide_list_append_blue_l, Res.drawable.navi_lane_guide_list_append_blue_l_side,
                Res.drawable.navi_lane_guide_list_append_blue_r, Res.drawable.navi_lane_guide_list_append_blue_r_side)
        } else {
            background(laneIndex, false, isAppend, isSide)
        }

    private fun pick(
        laneIndex: Int, isAppend: Boolean, isSide: Boolean,
        plain: Int, leftSide: Int, rightSide: Int,
        appendLeft: Int, appendLeftSide: Int, appendRight: Int, appendRightSide: Int,
    ): Int = if (isAppend) {
        when (appendType()) {
            LaneAppendType.RIGHT -> if (isSide) appendRightSide else appendRight
            LaneAppendType.LEFT -> if (isSide) appendLeftSide else appendLeft
            // Other codes: first-edge art at index 0, last-edge art at the last lane, plain between.
            LaneAppendType.STRAIGHT -> if (!isSide) plain else if (laneIndex == 0) appendLeftSide else appendRightSide
        }
    } else {
        if (!isSide) plain else if (laneIndex == 0) leftSide else rightSide
    }
}
