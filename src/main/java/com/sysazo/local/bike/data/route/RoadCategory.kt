package com.sysazo.local.bike.data.route

import com.sysazo.components.routesearch.route.NTCarRoadCategory

import app.res3.StringIds

/**
 * 道路カテゴリ
 *
 * @param id カテゴリID
 * @param displayResId 表示用の文字列リソースID
 * @param roadCategory 対応する [NTCarRoadCategory]
 * @param totalRouteSearchParam ルート検索用のtoll・free指定。
 */
enum class RoadCategory(
    val id: Int,
    val displayResId: Int?,
    val roadCategory: NTCarRoadCategory,
    val totalRouteSearchParam: String?,
) {
    EXPRESS(
        id = 1,
        displayResId = StringIds.road_category_express,
        roadCategory = NTCarRoadCategory.EXPRESS,
        totalRouteSearchParam = "toll",
    ),

    ORDINARY(
        id = 2,
        displayResId = StringIds.road_category_ordinary,
        roadCategory = NTCarRoadCategory.ORDINARY,
        totalRouteSearchParam = "free",
    ),

    /**
     * This entry has no display string and no toll/free search parameter, so callers must handle
     * both as null.
     */
    ORDINARY_UNWARRANTED(
        id = 3,
        displayResId = null,
        roadCategory = NTCarRoadCategory.ORDINARY_UNWARRANTED,
        totalRouteSearchParam = null,
    ),
    ;

    companion object {
        /**
         * 保存済みルートの roadCategory 値を正規化する。
         * ORDINARY_UNWARRANTED の id は ORDINARY_UNWARRANTED の [NTCarRoadCategory] の値に置き換える。
         */
        fun normalizeSavedRouteValue(value: Int?): Int? {
            // Only id 3 is rewritten. Every other value, including null, passes through unchanged.
            return if (value == RoadCategory.ORDINARY_UNWARRANTED.id) {
                RoadCategory.ORDINARY_UNWARRANTED.roadCategory.value
            } else {
                value
            }
        }

        /**
         * 保存済みルートの roadCategory 値から [RoadCategory] へ変換する。
         * ORDINARY_UNWARRANTED (3) はそのまま ORDINARY_UNWARRANTED として返す。
         */
        fun fromSavedRouteValue(value: Int?): RoadCategory? {
            // Zero and negative values count as no category.
            if (value == null || value <= 0) return null
            // 3 is matched by id before the bit test, so it is never read as flags.
            if (value == RoadCategory.ORDINARY_UNWARRANTED.id) {
                return RoadCategory.ORDINARY_UNWARRANTED
            }
            // Any other positive value is tested as flags. Without the EXPRESS bit, it maps to
            // ORDINARY_UNWARRANTED when the UNWARRANTED bit is set, else to ORDINARY.
            return if ((value and NTCarRoadCategory.EXPRESS.value) != 0) {
                RoadCategory.EXPRESS
            } else if ((value and NTCarRoadCategory.UNWARRANTED.value) != 0) {
                RoadCategory.ORDINARY_UNWARRANTED
            } else {
                RoadCategory.ORDINARY
            }
        }

        /**
         * [NTCarRoadCategory] から roadCategory 値に変換する。
         */
        fun toSavedRouteValue(category: NTCarRoadCategory): Int? {
            // Negative values become null, while zero is kept.
            return category.value.takeIf { it >= 0 }
        }

        /**
         * [NTCarRoadCategory] Object to [RoadCategory]
         */
        fun findByCategory(category: NTCarRoadCategory): RoadCategory? {
            // Each entry holds a different NTCarRoadCategory, so at most one matches. Categories
            // not listed here return null.
            return entries.find { it.roadCategory == category }
        }
    }
}
