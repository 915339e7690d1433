/*
 * Runs the work for the start of navigation. It hides the map, tells the nearby-via model that
 * navigation began, may start ride logging, and then always notifies the activity's navigation
 * start observer.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.dorveren.DorveRenState
import app.map.control.MapController

/**
 * ナビ開始後に実行する一連の処理
 */
internal class NavigationStartHandler(
    private val activity: RootActivity,
    private val viewModelLazy: Lazy<MapController>,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val activityTmp = activity
        activityTmp.viewModel.isMapVisible.set(false)
        activityTmp.viewModel.passedNearbyViaViewModel.onStartNavigation()
        val viewModel = activityTmp.viewModel
        // The map controller is resolved lazily, so it is created here on first use if nothing has
        // accessed it before.
        if (!viewModelLazy.value.shouldSkipDorveRen()) {
            // ナビ連動の走行ログ設定が有効で未開始なら走行ログを開始する
            val dorveRenUseCase = viewModel.dorveRenUseCase
            val navigationSettingUseCase = viewModel.navigationSettingUseCase
            // Ride logging starts only when the navigation setting use case exists, its
            // with-navigation option is on, logging is still in INIT, and isNoMember is false. A
            // null use case skips the start.
            if (navigationSettingUseCase != null &&
                navigationSettingUseCase.isDorveRenWithNavigation() &&
                dorveRenUseCase.currentState == DorveRenState.INIT &&
                !viewModel.memberUseCase.isNoMember
            ) {
                dorveRenUseCase.requestStart(true)
            }
        }
        // The observer is notified on every call, whether or not ride logging was started.
        activityTmp.navigationStartObserver.onNavigationStart()
    }
}
