/*
 * Screen-side contract that gives the list view model a coroutine scope and a search-error
 * callback.
 */
package com.sysazo.auto.screen.lanrazo

import com.sysazo.auto.screen.ScreenRefreshNavigator

import kotlinx.coroutines.CoroutineScope

interface LanraZoListNavigator : ScreenRefreshNavigator {
    val coroutineScope: CoroutineScope

    fun showSearchError()
}
