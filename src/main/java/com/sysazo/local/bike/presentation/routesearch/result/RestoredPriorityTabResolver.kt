package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/**
 * 画面復元時の強制 priority 選択を解決する
 */
internal object RestoredPriorityTabResolver {
    data class TabIdentifier(
        val priority: Int,
        val depth: Int,
    )

    /**
     * 親タブ(depth == 0)のみを対象に、[forcePriority] に対応する親タブの index を返す。
     * 該当なし / 強制選択対象外 / 混雑回避が許可されない場合は null を返す。
     */
    fun resolve(
        tabIdentifiers: List<TabIdentifier?>,
        forcePriority: RoutePriority?,
        isAvoidCongestionAllowed: Boolean,
    ): Int? {
        /**
         * Only priorities for which isSingleSearchUnsupported is true are forced. A null or any
         * other priority yields null.
         */
        if (forcePriority == null || !RouteSettingUseCase.isSingleSearchUnsupported(forcePriority)) {
            // 強制選択対象外
            return null
        }
        if (forcePriority == RoutePriority.AVOID_CONGESTION && !isAvoidCongestionAllowed) {
            // 混雑回避が許可されていない
            return null
        }

        /**
         * Child tabs (depth other than 0) never match, even with the same priority value, and
         * neither does a null entry (a tab that is no car route). The first matching parent wins.
         */
        val index = tabIdentifiers.indexOfFirst {
            it != null && it.priority == forcePriority.priority.value && it.depth == 0
        }

        // 該当タブなし
        return index.takeIf { it >= 0 }
    }
}
