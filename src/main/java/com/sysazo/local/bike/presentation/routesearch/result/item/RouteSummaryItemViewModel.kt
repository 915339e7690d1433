/*
 * Presents one route summary as data-binding observables for a route list row, and passes its
 * clicks to an optional listener together with the summary given at construction. The companion
 * helpers are static checks: one tests whether a car route identifier matches the user's saved
 * route settings, and one tests whether a summary has tolls. updateRouteSummary copies a new
 * summary's values into the observables. updateSelected sets the selection and promotion flags and
 * the time difference from the selected route.
 */
package com.sysazo.local.bike.presentation.routesearch.result.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.data.route.RouteInOutIc
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteSummary
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel
import kotlin.math.roundToInt

open class RouteSummaryItemViewModel(
    val routeSummary: RouteSummary,
    private val listener: RouteSummaryClickListener?,
    val isMember: Boolean
) {
    companion object {
        const val MOST_RECOMMEND_ROUTE_TAB_INDEX = 0
        const val USER_ROUTE_DEPTH = 0

        private fun isRecommend(routePriority: RoutePriority): Boolean =
            routePriority == RoutePriority.RECOMMEND || routePriority == RoutePriority.RECOMMEND

        /**
         * Looks up the priority through RoutePriority.findById using the identifier's raw priority
         * value.
         */
        fun createPriority(id: NTRouteSummary.RouteSearchIdentifier) = RoutePriority.findById(id.priority)

        /**
         * True only when all three hold: some saved priority has the same value as the
         * identifier's priority, the depth equals USER_ROUTE_DEPTH (0), and the jam avoidance
         * equals the saved setting.
         */
        fun isUserSettingPriority(
            carIdentifier: NTCarRouteSummary.CarSearchIdentifier,
            userSettingRouteList: List<RoutePriority>,
            userSettingJamAvoidance: Int
        ): Boolean {

            // An empty saved list never matches, whatever the depth and jam avoidance are.
            if (userSettingRouteList.isEmpty()) {
                return false
            }

            return userSettingRouteList.find {
                it.priority.value == carIdentifier.priority
            } != null && carIdentifier.depth == USER_ROUTE_DEPTH
                    && carIdentifier.jamAvoidance == userSettingJamAvoidance
        }

        /**
         * A null summary counts as not a highway route. Otherwise any positive charge makes it
         * one, so a charge of 0 gives false.
         */
        fun isHighwayRoute(summary: NTCarRouteSummary?): Boolean {
            return if (summary == null) {
                false
            } else {
                summary.charge > 0
            }
        }
    }

    val priority = ObservableField(routeSummary.priority) // 経路優先順位
    val routeNumber = ObservableField(routeSummary.displayRouteNum) // ルート番号
    val routeType = ObservableField(routeSummary.displayPriority?.shortNameResId)
    val distance = ObservableInt(routeSummary.distance) // 総距離
    val mainRoads = ObservableField(routeSummary.roads.joinToString("/")) // 主要道路名
    /**
     * Divides minute by 60 and rounds to the nearest whole number, with halves rounding up: 90
     * gives 2 and 89 gives 1.
     */
    val necessaryTime = ObservableInt((routeSummary.minute / 60.0).roundToInt()) // 予想所要時間
    /**
     * Stays 0 until updateSelected runs with this row unselected.
     */
    val necessaryDiffTime = ObservableInt(0)
    val cost = ObservableInt(routeSummary.cost) // 有料道路料金
    val isHighwayRoute = ObservableBoolean(routeSummary.isHighwayRoute) // 有料道路
    val cautionTab = ObservableField<RouteTabViewModel.CautionTab>()
    val isSelected = ObservableBoolean()
    val isShowDiffTime = ObservableBoolean()
    val icList = ObservableField(routeSummary.inOutIcList)
    val isShowPromote = ObservableBoolean()

    fun isSameRoute(identifier: NTRouteSummary.RouteSearchIdentifier): Boolean =
        routeSummary.identifier == identifier

    open fun onClickList(position: Int) {
        listener?.onClickList(routeSummary, position)
    }

    fun onClickRouteDetail(position: Int) {
        listener?.onClickRouteDetail(routeSummary, position)
    }

    fun onClickStartNavigation() {
        listener?.onClickStartNavigation(routeSummary)
    }

    /**
     * Only the observables change; the routeSummary property stays the constructor's value, so
     * isSameRoute and the click callbacks still use the old summary. Selection, caution tab and
     * difference time are also left as they are.
     */
    fun updateRouteSummary(summary: RouteSummary) {
        priority.set(summary.priority)
        routeNumber.set(summary.displayRouteNum)
        routeType.set(summary.displayPriority?.shortNameResId)
        distance.set(summary.distance)
        mainRoads.set(summary.roads.joinToString("/"))
        necessaryTime.set((summary.minute / 60.0).roundToInt())
        cost.set(summary.cost)
        isHighwayRoute.set(summary.isHighwayRoute)
        icList.set(summary.inOutIcList)
    }

    open fun updateSelected(
        isSelected: Boolean,
        selectedSummary: RouteSummary,
        isFreeMemberEnableNavi: Boolean
    ) {
        this.isSelected.set(isSelected)
        // The promotion shows only for the selected row, and only when the user is neither a
        // member nor a free member with navigation enabled.
        isShowPromote.set(isSelected && !isMember && !isFreeMemberEnableNavi)
        if (this.isSelected.get()) {
            necessaryDiffTime.set(0)
            isShowDiffTime.set(false)
        } else {
            necessaryDiffTime.set(getDiffTimeFromSelectedRoute(selectedSummary))
            isShowDiffTime.set(true)
        }
    }

    /**
     * The result is negative when this route is shorter than the selected one: 30 minus 150 is
     * -120, and -120/60 gives -2.
     */
    private fun getDiffTimeFromSelectedRoute(selectedSummary: RouteSummary) =
        ((routeSummary.minute - selectedSummary.minute) / 60.0).roundToInt()
}
