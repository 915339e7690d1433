/*
 * Holds the display state for one route tab: observable title text, colour attribute and
 * background drawable, chosen once from the caution tab kind and the highway flag, plus selection
 * state and a time value. The constructor calls updateSelectedSummary with the route that is
 * selected at first. Callers call it again whenever the selection changes, so every tab can
 * refresh isSelected, tabBackgroundRes and time against the new selected route.
 */
package com.sysazo.local.bike.presentation.routesearch.result.tab

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RouteSummary
import androidx.databinding.ObservableField
import kotlin.math.roundToInt

class RouteTabViewModel(
    val summary: RouteSummary,
    selectedRoute: RouteSummary,
    val cautionTab: CautionTab? = null,
) : AbstractRouteTabViewModel() {

    enum class CautionTab {
        BEFORE_AVOIDANCE,
        AVOIDANCE,
    }

    val isHighwayRoute = ObservableBoolean(summary.isHighwayRoute)

    /**
     * A non-null cautionTab takes precedence over the highway flag. Only a null cautionTab falls
     * through to the highway or ordinary route name.
     */
    var titleResId = cautionTab.let {
        val res = when {
            it == CautionTab.BEFORE_AVOIDANCE -> R.string.route_result_tab_route_before_caution_avoidance
            it == CautionTab.AVOIDANCE -> R.string.route_result_tab_route_caution_avoidance
            summary.isHighwayRoute -> R.string.route_result_tab_route_name_highway
            else -> R.string.route_result_tab_route_name_ordinary
        }
        ObservableField(res)
    }
    /**
     * Only AVOIDANCE overrides the colour. BEFORE_AVOIDANCE uses the same highway or ordinary
     * attribute as a tab with no caution kind.
     */
    var titleColor = cautionTab.let {
        val res = when {
            it == CautionTab.AVOIDANCE -> R.attr.tab_caution_avoidance_text_icon
            summary.isHighwayRoute -> R.attr.label_route_highway_text_icon
            else -> R.attr.label_route_ippan_text_icon
        }
        ObservableField(res)
    }
    /**
     * Branch order matters here: the BEFORE_AVOIDANCE-and-highway case must stay above the plain
     * BEFORE_AVOIDANCE case, or highway routes would get the ordinary before-caution background.
     */
    var titleBgColor = cautionTab.let {
        val res = when {
            it == CautionTab.AVOIDANCE -> R.drawable.route_result_tab_caution_avoidance_background
            it == CautionTab.BEFORE_AVOIDANCE && summary.isHighwayRoute -> R.drawable.route_result_tab_before_caution_highway_background
            it == CautionTab.BEFORE_AVOIDANCE -> R.drawable.route_result_tab_before_caution_ordinary_background
            summary.isHighwayRoute -> R.drawable.route_result_tab_highway_background
            else -> R.drawable.route_result_tab_ordinary_background
        }
        ObservableField(res)
    }
    val isHighway = summary.isHighwayRoute

    val cost = summary.cost
    /**
     * The placeholder 0 is overwritten by the init block before any binding reads it.
     */
    val time = ObservableInt(0)
    val isSelected = ObservableBoolean(false)
    val tabBackgroundRes = ObservableInt(R.drawable.route_result_tab_selected_background)
    val priorityNameResId = summary.displayPriority?.shortNameResId

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * declaration order. If it ran earlier, isSelected, tabBackgroundRes and time would still be
     * null when updateSelectedSummary uses them.
     */
    init {
        updateSelectedSummary(selectedRoute)
    }

    /**
     * 選択タブのルート時間との差分を計算する
     * */
    private fun getTime(selectedSummary: RouteSummary): Int {
        // This depends on isSelected having been set for the same selectedSummary, which
        // updateSelectedSummary does before calling here. Values are minute divided by 60 and
        // rounded half up. For example, 150 gives 3, and a difference of 200 - 110 = 90 gives 2,
        // while -90 gives -1.
        return if (isSelected.get()) {
            // 選択ルート
            (selectedSummary.minute / 60.0).roundToInt()
        } else {
            // 選択ルートとの差分を計算
            val summaryMinute = summary.minute
            val selectedSummaryMinute = selectedSummary.minute
            ((summaryMinute - selectedSummaryMinute) / 60.0).roundToInt()
        }
    }

    fun updateSelectedSummary(selectedSummary: RouteSummary) {
        // The comparison uses RouteSummary equality, not identity.
        if (summary == selectedSummary) {
            // 選択タブ
            isSelected.set(true)
            tabBackgroundRes.set(R.drawable.route_result_tab_selected_background)
        } else {
            // 未選択タブ
            isSelected.set(false)
            tabBackgroundRes.set(R.drawable.route_result_tab_unselected_background)
        }
        // This must run after isSelected is set, since getTime branches on it.
        time.set(getTime(selectedSummary))
    }
}
