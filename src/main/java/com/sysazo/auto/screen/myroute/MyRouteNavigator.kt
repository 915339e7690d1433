/*
 * Screen-side contract for the route view model: a coroutine scope plus callbacks for detail,
 * search and empty-result errors.
 */
package com.sysazo.auto.screen.myroute

import com.sysazo.auto.screen.ScreenRefreshNavigator

import kotlinx.coroutines.CoroutineScope

interface MyRouteNavigator : ScreenRefreshNavigator {
    val coroutineScope: CoroutineScope

    fun showGetDetailError()
    fun showSearchError()
    fun showEmptyError()
}
