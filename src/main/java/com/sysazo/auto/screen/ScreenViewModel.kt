/*
 * Base for screen view models: withLoading sets isLoading and redraws, then runs the block in a
 * coroutine and clears isLoading with a second redraw once the block returns.
 */
package com.sysazo.auto.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ScreenViewModel(navigator: ScreenRefreshNavigator) {

    private val invalidate = ScreenInvalidator(navigator)

    /**
     * Only the most recent job is kept; another withLoading call overwrites the reference.
     */
    var coroutineJob: Job? = null

    var isLoading: Boolean = false
        private set

    fun CoroutineScope.withLoading(block: suspend () -> Unit) {
        isLoading = true
        invalidate()
        coroutineJob = launch {
            block()
            isLoading = false
            invalidate()
        }
    }
}
