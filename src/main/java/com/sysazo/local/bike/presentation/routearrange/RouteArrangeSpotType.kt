package com.sysazo.local.bike.presentation.routearrange

/**
 * ルートアレンジのスポット種別
 */
enum class RouteArrangeSpotType {
    START,
    GOAL,
    VIA_EXISTING,
    VIA_ADDED,
    /**
     * VIA_CANDIDATE and TWO_STAGE_RIGHT_TURN cannot be deleted, are not route spots and show no
     * callout.
     */
    VIA_CANDIDATE,
    TWO_STAGE_RIGHT_TURN;

    /**
     * 出発地・目的地・既存経由地・追加経由地は削除可能
     */
    fun canDelete(): Boolean = this in listOf(START, GOAL, VIA_EXISTING, VIA_ADDED)

    /** ルート経由地（計画スポット）かどうか */
    fun isRouteSpot(): Boolean = this in listOf(START, GOAL, VIA_EXISTING, VIA_ADDED)

    /**
     * 二段右折マーカーかどうか
     */
    fun isTwoStageRightTurn(): Boolean = this == TWO_STAGE_RIGHT_TURN

    /**
     * Calloutアイコン表示対象かどうか
     */
    fun showsCallout(): Boolean = this != VIA_CANDIDATE && !isTwoStageRightTurn()

    companion object {
        /**
         * zalroLixTypeと二輪車モードかどうかからスポット種別を判定する
         *
         * @param zalroLixType フックターン種別
         * @param isMoped 二輪車モードかどうか
         */
        fun fromZalroLixType(zalroLixType: Int?, isMoped: Boolean): RouteArrangeSpotType {
            // Only moped mode with zalroLixType 1 gives TWO_STAGE_RIGHT_TURN. Null or any other
            // value gives VIA_CANDIDATE.
            return if (isMoped && zalroLixType == 1) {
                TWO_STAGE_RIGHT_TURN
            } else {
                VIA_CANDIDATE
            }
        }
    }
}
