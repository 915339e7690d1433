/*
 * Shows cached markers from the DB first, then syncs from the server. It publishes
 * MapResultSuccess(true) on success or MapResultSuccess(false) on failure.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MyDataUseCase
import app.map.control.MapResult

internal suspend fun syncMyData(myDataUseCase: MyDataUseCase, viewModel: RootViewModel) {
    // まずDBキャッシュからマーカーを更新
    myDataUseCase.updateMyDataMarkerFromDB()

    // サーバーから同期
    val syncResult = myDataUseCase.syncMyDataFromServer()
    if (syncResult.isSuccess) {
        // 同期成功を通知
        viewModel.mapController?.stateHolder?.resultSubject?.onNext(
            MapResult.MapResultSuccess(true)
        )

        viewModel.syncLanraZoIconVisibleSetting()

        // 同期完了したのでresumeJobを空にする
        viewModel.resumeJob = null
    }
    // A Result is either a success or a failure, so exactly one of the two blocks runs, and
    // resumeJob is cleared in either case.
    if (syncResult.exceptionOrNull() != null) {
        // 同期失敗を通知
        viewModel.mapController?.stateHolder?.resultSubject?.onNext(MapResult.MapResultSuccess(false))
        viewModel.resumeJob = null
    }
}
