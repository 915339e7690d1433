/*
 * Keeps only the first recommend label in a list and replaces any later ones with null.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.data.route.RoutePriority

/**
 * 推奨 / 新推奨 のラベルを最初の1つだけ残すためのロジック
 */
internal object RoutePriorityLabelResolver {
    private fun isRecommend(priority: RoutePriority?): Boolean {
        return priority == RoutePriority.RECOMMEND || priority == RoutePriority.NEW_RECOMMEND
    }

    /**
     * 最初の推奨のみ残し、残りの推奨は null とする。推奨以外はそのまま (null also stays null).
     */
    fun keepFirstRecommend(priorities: List<RoutePriority?>): List<RoutePriority?> {
        var recommendKept = false
        return priorities.map { priority ->
            if (isRecommend(priority)) {
                // RECOMMEND and NEW_RECOMMEND count as one group: [NEW_RECOMMEND,
                // AVOID_CONGESTION, RECOMMEND] becomes [NEW_RECOMMEND, AVOID_CONGESTION, null].
                if (recommendKept) null else priority.also { recommendKept = true }
            } else {
                priority
            }
        }
    }
}
