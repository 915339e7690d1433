/*
 * Holds the on/off state of six route priorities and saves the selected ones through the route
 * setting use case. At construction it reads the stored setting, forces avoid-congestion off for
 * non-members and works out which toggles may be tapped. A tap either sends a non-member to the
 * member page or flips one toggle and recomputes the enabled map. onClickSet saves the selection
 * and closes the screen.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.priority

import androidx.databinding.ObservableArrayMap
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed

class SettingRoutePriorityViewModel(
    private val useCase: RouteSettingUseCase,
    private val memberUseCase: MemberUseCase,
    private var navigator: SettingRoutePriorityNavigator?
) : ToolbarViewModel(navigator) {
    /**
     * Keys are exactly SUPPORTED_PRIORITIES; each value says whether that priority is selected.
     */
    val priorities = ObservableArrayMap<RoutePriority, Boolean>()
    /**
     * Once three priorities are on, only the selected ones stay enabled, so taps cannot push the
     * count past three.
     */
    val enablePriorities = ObservableArrayMap<RoutePriority, Boolean>()

    var routeVariationDisposable: Disposable? = null

    init {
        val currentRouteVariation = useCase.routeVariationSetting
        SUPPORTED_PRIORITIES.forEach {
            // A non-member always starts with AVOID_CONGESTION off, even when the stored setting
            // contains it.
            val priority = if (!memberUseCase.isMember && it == RoutePriority.AVOID_CONGESTION) {
                false
            } else {
                it in currentRouteVariation
            }
            priorities[it] = priority
        }
        settingEnablePriorities()
    }

    private fun settingEnablePriorities() {
        // Example: with RECOMMEND, FREE and SCENIC on, onCount is 3, so those three stay enabled
        // and the other three are disabled. Turning one off drops the count to 2, and all six
        // become enabled again.
        val onCount = priorities.count { it.value }
        priorities.forEach { (priority, enable) ->
            if (onCount >= 3)
                enablePriorities[priority] = enable
            else
                enablePriorities[priority] = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
        routeVariationDisposable.disposeIfNotDisposed()
    }

    fun onClickPriority(priority: RoutePriority) {
        if (!memberUseCase.isMember && priority == RoutePriority.AVOID_CONGESTION) {
            navigator?.showMemberPage(MemberPageInductionType.AVOID_CONGESTION_ROUTE_GUIDE)
        } else {
            // A priority without an entry in the map gives null here and is ignored.
            priorities[priority]?.let {
                priorities[priority] = !it
                settingEnablePriorities()
            }
        }
    }

    fun onClickSet() {
        // The list follows the map's iteration order, which may differ from SUPPORTED_PRIORITIES.
        val variationSetting = priorities.filterValues { it }.map { it.key }
        // Disposes any earlier save still in flight, so only the latest subscription is kept for
        // onCleared to dispose.
        routeVariationDisposable.disposeIfNotDisposed()
        routeVariationDisposable = useCase.setRouteVariationSetting(variationSetting)
            .subscribe()
        navigator?.onClickSetting()
    }

    companion object {
        /**
         * Only these six priorities get entries, so any other RoutePriority in the stored setting
         * is left out of the saved list.
         */
        private val SUPPORTED_PRIORITIES = listOf(
            RoutePriority.RECOMMEND,
            RoutePriority.FREE,
            RoutePriority.HIGHWAY,
            RoutePriority.RECOMMEND2,
            RoutePriority.AVOID_CONGESTION,
            RoutePriority.SCENIC
        )
    }
}
