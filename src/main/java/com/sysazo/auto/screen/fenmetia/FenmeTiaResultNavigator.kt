/*
 * Callbacks the free-word result view model uses to run work and to report searches that produce
 * no list.
 */
package com.sysazo.auto.screen.fenmetia

import com.sysazo.auto.screen.ScreenRefreshNavigator
import kotlinx.coroutines.CoroutineScope

interface FenmeTiaResultNavigator : ScreenRefreshNavigator {
    val coroutineScope: CoroutineScope

    fun showNoHitError()

    fun showSearchError()
}
