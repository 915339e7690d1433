/*
 * Flow collector that refreshes the analytics user properties through RootActivity whenever an
 * offline download state is emitted.
 */
package com.sysazo.local.bike.activity.root

import app.download.OfflineDownloadState
import kotlinx.coroutines.flow.FlowCollector

class UserPropertyUpdateCollector<T>(
    private val activity: RootActivity
) : FlowCollector<OfflineDownloadState> {
    // 値を受け取るたびに各UserPropertyの更新を行う
    override suspend fun emit(value: OfflineDownloadState) {
        // The emitted state itself is not read or passed to the update.
        activity.analyticsUserPropertyUseCase.updateAll()
    }

}
