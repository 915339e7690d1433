/*
 * Opens the demo screen's navi menu once per ViewModel and sets its state. It then switches the
 * state again after a three-second delay.
 */
package com.sysazo.local.bike.presentation.routesimulation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.control.MapController as MapStateController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [RouteSimulationFragment]のViewModel
 */
class RouteSimulationViewModel(
    private val mapStateController: MapStateController,
) : ViewModel() {

    /**
     * Lives as long as the ViewModel, so a recreated fragment view doesn't reopen the menu.
     */
    private var isDemoNaviMenuSetUp = false

    fun setUpDemoNaviMenu() {
        if (isDemoNaviMenuSetUp) return
        isDemoNaviMenuSetUp = true
        mapStateController.mCurrentState.naviPartsApis.openNaviMenu()
        mapStateController.mCurrentState.naviPartsApis.setNaviMenuState(3)
        // メニューを3秒後に閉じる
        viewModelScope.launch {
            delay(DURATION_CLOSE_NAVI_MENU)
            mapStateController.mCurrentState.naviPartsApis.setNaviMenuState(4)
        }
    }

    companion object {
        private const val DURATION_CLOSE_NAVI_MENU = 3_000L
    }
}
