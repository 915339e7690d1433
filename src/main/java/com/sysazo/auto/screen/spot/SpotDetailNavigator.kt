/*
 * Callbacks a spot detail view model uses to reach its screen: a coroutine scope, detail display,
 * toasts and returning to navigation.
 */
package com.sysazo.auto.screen.spot

import common.StringResource
import com.sysazo.auto.screen.ScreenRefreshNavigator
import com.sysazo.value.SpotInfo
import kotlinx.coroutines.CoroutineScope

interface SpotDetailNavigator : ScreenRefreshNavigator {
    val coroutineScope: CoroutineScope
    fun showDetail(spot: SpotInfo?)
    fun toast(stringRes: StringResource)
    fun popToNavigation()
}
