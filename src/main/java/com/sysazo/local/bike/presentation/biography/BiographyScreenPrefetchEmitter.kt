/*
 * For each collected page, calls the prefetch callback on the tabs on either side of it. The
 * callback is read through State at each emission, so the latest one is used.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class BiographyScreenPrefetchEmitter(
    private val currentOnPrefetchTabDelegate: State<(String) -> Unit>,
) : FlowCollector<Int> {
    /**
     * At index 0, the index -1 falls outside BiographyTabs, so only tab 1 is prefetched.
     */
    override suspend fun emit(value: Int) {
        // Prefetches the tabs next to the current page.
        listOf(value - 1, value + 1).forEach { index ->
            BiographyTabs.getOrNull(index)?.let { tab -> currentOnPrefetchTabDelegate.value(tab.dataType) }
        }
    }
}
