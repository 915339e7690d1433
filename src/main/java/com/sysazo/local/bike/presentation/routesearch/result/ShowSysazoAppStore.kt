/*
 * Coroutine block that emits one Unit event on the view model's app-store flow, suspending until
 * that emit returns.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import kotlinx.coroutines.CoroutineScope

class ShowSysazoAppStore(private val model: RouteResultViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        model._showSysazoAppStore.emit(Unit)
    }
}
