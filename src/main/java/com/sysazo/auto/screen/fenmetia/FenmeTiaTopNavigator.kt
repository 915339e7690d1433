/*
 * Callbacks the free-word top view model uses to run work and to open a search.
 */
package com.sysazo.auto.screen.fenmetia

import com.sysazo.auto.screen.ScreenRefreshNavigator
import kotlinx.coroutines.CoroutineScope

interface FenmeTiaTopNavigator : ScreenRefreshNavigator {
    val coroutineScope: CoroutineScope

    fun searchFenmeTia(word: String)
}
