/*
 * Maps each route-search priority the app offers to the search engine's NTCarRouteSearchPriority
 * and to its long and short labels. id is the engine value. findById turns a stored id back into
 * an entry, falling back to RECOMMEND, while findByCarPriority does the reverse lookup and gives
 * null where nothing matches. toSectionChipPriority collapses every entry onto one of three
 * per-section choices (RECOMMEND, HIGHWAY, FREE), and toSectionSearchPriority turns that choice
 * into the engine value to search with. isRestorableOverallPriority accepts only the entries that
 * are already their own collapsed form.
 */
package com.sysazo.local.bike.data.route

import androidx.annotation.StringRes
import app.res3.StringIds
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority

/**
 * ルート検索の優先条件.
 *
 * @param priority 対応する [NTCarRouteSearchPriority]。id はその値で、保存済みルートや検索結果の識別子に入る
 * @param nameResId 表示名の文字列リソースID
 * @param shortNameResId 短い表示名の文字列リソースID
 */
enum class RoutePriority(
    val priority: NTCarRouteSearchPriority,
    @param:StringRes val nameResId: Int,
    @param:StringRes val shortNameResId: Int,
) {
    /** 従来の推奨 (検索識別子では DEFAULT). */
    RECOMMEND(NTCarRouteSearchPriority.DEFAULT, StringIds.route_priority_recommend, StringIds.route_priority_recommend_short),

    /** 新推奨 (検索識別子では RECOMMEND). */
    NEW_RECOMMEND(NTCarRouteSearchPriority.RECOMMEND, StringIds.route_priority_recommend, StringIds.route_priority_recommend_short),
    /**
     * Of the entries from here to FREE_DISTANCE, only HIGHWAY and FREE keep their identity in
     * toSectionChipPriority; the rest collapse to RECOMMEND.
     */
    RECOMMEND2(NTCarRouteSearchPriority.SECOND_DEFAULT, StringIds.route_priority_recommend2, StringIds.route_priority_recommend2_short),
    HIGHWAY(NTCarRouteSearchPriority.EXPRESS, StringIds.route_priority_highway, StringIds.route_priority_highway_short),
    FREE(NTCarRouteSearchPriority.FREE, StringIds.route_priority_free, StringIds.route_priority_free_short),
    DISTANCE(NTCarRouteSearchPriority.DISTANCE, StringIds.route_priority_distance, StringIds.route_priority_distance_short),
    ECO(NTCarRouteSearchPriority.ECO, StringIds.route_priority_eco, StringIds.route_priority_eco_short),
    SCENIC(NTCarRouteSearchPriority.SCENIC, StringIds.route_priority_scenic, StringIds.route_priority_scenic_short),
    AVOID_CONGESTION(NTCarRouteSearchPriority.AVOID_CONGESTION, StringIds.route_priority_avoid_congestion, StringIds.route_priority_avoid_congestion_short),
    URBAN_EXPRESS(NTCarRouteSearchPriority.URBAN_EXPRESS, StringIds.route_priority_urban_express, StringIds.route_priority_urban_express_short),
    AVOID_URBAN_EXPRESS(NTCarRouteSearchPriority.AVOID_URBAN_EXPRESS, StringIds.route_priority_avoid_urban_express, StringIds.route_priority_avoid_urban_express_short),
    FREE_DISTANCE(NTCarRouteSearchPriority.FREE_DISTANCE, StringIds.route_priority_free_distance, StringIds.route_priority_free_distance_short),

    /** 推奨の派生 (ログ上は推奨として扱う). */
    EASY(NTCarRouteSearchPriority.FREE_MAIN_ROAD, StringIds.route_priority_recommend, StringIds.route_priority_recommend_short),
    /**
     * Though it shares FREE's labels, FREE_CASUAL is not in the FREE branch of
     * toSectionChipPriority, so it collapses to RECOMMEND.
     */
    FREE_CASUAL(NTCarRouteSearchPriority.ECO_FREE, StringIds.route_priority_free, StringIds.route_priority_free_short),

    /** ルートアレンジ用の高速道路優先 (有料可 / 有料不可) と高速道路なし. */
    FEE_AVAILABLE_HW_ON_FIRST(NTCarRouteSearchPriority.EXPRESS_WEAK, StringIds.route_priority_highway, StringIds.route_priority_highway_short),
    FEE_NONAVAILABLE_HW_ON_FIRST(NTCarRouteSearchPriority.TOLL_LIMIT_VARIATION_ROUTE, StringIds.route_priority_highway, StringIds.route_priority_highway_short),
    NO_HIGHWAY(NTCarRouteSearchPriority.FREE_STRONG, StringIds.route_priority_free, StringIds.route_priority_free_short),
    ;

    /**
     * Both lookups in the companion take the first match in declaration order, so if two entries
     * carried the same engine value, the earlier entry would win.
     */
    val id: Int
        get() = priority.value

    /** 区間ごとの優先条件 (推奨 / 高速優先 / 一般優先) に丸める. */
    fun toSectionChipPriority(): RoutePriority = when (this) {
        // For example, FEE_NONAVAILABLE_HW_ON_FIRST becomes HIGHWAY here, and
        // toSectionSearchPriority then searches that section with EXPRESS.
        HIGHWAY, FEE_AVAILABLE_HW_ON_FIRST, FEE_NONAVAILABLE_HW_ON_FIRST -> HIGHWAY
        FREE, NO_HIGHWAY -> FREE
        else -> RECOMMEND
    }

    /** 区間ごとの優先条件を検索条件に変換する. 推奨は新推奨で検索する. */
    fun toSectionSearchPriority(): NTCarRouteSearchPriority = when (toSectionChipPriority()) {
        // For RECOMMEND (and anything collapsing to it), the else branch searches with the
        // engine's RECOMMEND value, which is NEW_RECOMMEND's value rather than RECOMMEND's own
        // DEFAULT.
        HIGHWAY -> NTCarRouteSearchPriority.EXPRESS
        FREE -> NTCarRouteSearchPriority.FREE
        else -> NTCarRouteSearchPriority.RECOMMEND
    }

    /**
     * For example, isRestorableOverallPriority gives true for HIGHWAY and false for NO_HIGHWAY
     * (which collapses to FREE) and for NEW_RECOMMEND (which collapses to RECOMMEND).
     */
    companion object {
        /** 未知の id は RECOMMEND. */
        fun findById(id: Int): RoutePriority = entries.firstOrNull { it.id == id } ?: RECOMMEND

        /** 対応する優先条件が無ければ null. */
        fun findByCarPriority(priority: NTCarRouteSearchPriority): RoutePriority? =
            entries.firstOrNull { it.priority == priority }

        /**
         * 全体の優先条件として経由地・目的地へ復元できるか.
         * 復元先は区間ごとの優先条件なので、そのまま区間の優先条件になるものだけ.
         */
        fun isRestorableOverallPriority(value: RoutePriority): Boolean =
            value.toSectionChipPriority() == value
    }
}
