package com.sysazo.value.ridersroute.ridersroute

import java.io.Serializable

/**
 * ライダーズルートの基本情報
 *
 * @param publicRouteId 公開ルートID 非公開の場合は存在しない
 * @param routePlanId ルートプランID データが存在しない場合や、保存前の場合は存在しない
 * @param title ルートプラン名称
 * @param description 説明
 * @param isFavorite お気に入りフラグ
 * @param isPublic 公開フラグ
 * @param isShared 共有フラグ
 * @param isOwner オーナーか否か
 * @param hasIndividualPriority 個別優先度を持っているか否か
 */
data class RidersRouteCore(
    val publicRouteId: String? = null,
    val routePlanId: Int = DEFAULT_ROUTE_PLAN_ID,
    val title: String,
    val description: String? = null,
    val isFavorite: Boolean = false,
    val isPublic: Boolean = false,
    val isShared: Boolean = false,
    val isOwner: Boolean = false,
    val hasIndividualPriority: Boolean = false
): Serializable {
    companion object {
        /**
         * Default routePlanId when the plan has no ID yet, such as before saving; the field is a
         * non-null Int, so -1 stands in for absence.
         */
        const val DEFAULT_ROUTE_PLAN_ID = -1
    }

}
