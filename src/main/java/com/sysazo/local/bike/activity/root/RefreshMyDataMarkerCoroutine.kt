/*
 * Redraws my-data markers from the DB, then publishes MapResultSuccess(false) unless this is the
 * first launch. Any null in the chain skips that step.
 */
package com.sysazo.local.bike.activity.root

import app.map.control.MapResult

internal suspend fun refreshMyDataMarker(viewModel: RootViewModel) {
    viewModel.myDataUseCase?.updateMyDataMarkerFromDB()
    // 初回起動時以外は結果を通知
    if (!viewModel.isFirstLaunch) {
        viewModel.mapController?.stateHolder?.resultSubject?.onNext(MapResult.MapResultSuccess(false))
    }
}
