/*
 * Lists the from parameter values for the plus-course member page, and derives one of them from a
 * member page induction type. Any induction type without a plus-specific value becomes NONE.
 */
package com.sysazo.local.bike.infra.net.url.member

import androidx.annotation.Keep

/**
 * プラスコース会員ページ用のfromパラメータ
 */
@Keep
public enum class MemberPageFromParamForPlus(val type: String) {

    /**
     * マイスポット(plus)
     */
    MY_SPOT_PLUS("my_spot_plus"),

    /**
     * AndroidAuto(プラス)
     */
    ANDROID_AUTO("cpaa"),

    /**
     * マイカー(plus)
     */
    MY_CAR_PLUS("mycar_plus"),

    /**
     * なし
     */
    NONE(""),
    ;

    public companion object {

        /**
         * InductionTypeから引数の値にマップする
         */
        public fun fromInductionType(inductionType: MemberPageInductionType): MemberPageFromParamForPlus {

            // Only three induction types have a plus-specific value. For example, EX_MY_SPOT gives
            // MY_SPOT_PLUS, whose type is my_spot_plus, while ROUTE_GUIDE falls through to NONE.
            return when (inductionType) {
                MemberPageInductionType.EX_MY_SPOT -> MY_SPOT_PLUS
                MemberPageInductionType.SETTING_ANDROID_AUTO -> ANDROID_AUTO
                MemberPageInductionType.VEHICLE_REGISTER_CAR_PLUS_COURSE_PROMOTE -> MY_CAR_PLUS
                else -> NONE
            }
        }
    }
}
