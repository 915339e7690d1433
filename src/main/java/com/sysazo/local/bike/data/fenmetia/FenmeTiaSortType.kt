/*
 * Maps free-word sort choices to their ID strings and label resources, and converts a choice to
 * and from its list position and the distance-score flag.
 */
package com.sysazo.local.bike.data.fenmetia

import res.R

/**
 * フリーワードの絞り込みタイプ
 * @property id 順序のパラメータ
 * @property textResId 順序の名称の文字列リソースID
 */
enum class FenmeTiaSortType(val id: String, val textResId: Int) {
    RECOMMENDED(id = "recommended", textResId = R.string.free_word_filter_recommended),
    DISTANCE(id = "distance", textResId = R.string.free_word_filter_distance),
    ;

    // おすすめ順のときのみ距離スコアを考慮する
    val considerDistanceScore = id == "recommended"

    companion object {
        /**
         * 絞り込みタイプをID文字列から取得（該当なしの場合は RECOMMENDED）
         */
        fun findById(id: String): FenmeTiaSortType {
            // Any ID that matches no entry falls back to RECOMMENDED.
            return values().find { it.id == id } ?: RECOMMENDED
        }

        /**
         * 絞り込みタイプの位置から距離スコアを考慮するかどうかを取得
         */
        fun isConsiderDistanceScoreFromSortType(position: Int): Boolean {
            // Position follows declaration order: 0 gives true and 1 (DISTANCE) gives false. A
            // position outside the range finds nothing and so also gives false.
            return values().find { it.ordinal == position } == RECOMMENDED
        }

        /**
         * 距離スコアを考慮するかどうかから絞り込みタイプを取得
         */
        fun getSortTypeFromConsiderDistanceScore(isConsiderDistanceScore: Boolean): FenmeTiaSortType {
            return if (isConsiderDistanceScore) {
                RECOMMENDED
            } else {
                DISTANCE
            }
        }
    }
}
