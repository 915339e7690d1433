package com.sysazo.local.bike.presentation.fenmetia.result

import com.google.android.gms.tasks.Tasks
import app.guidance.nav.HudController
import remoteconfig.RemoteConfigManager
import remoteconfig.RemoteConfigTaskContinuation

/**
 * mode decides both how target is cast and what runs; a target of the wrong type for the mode
 * throws ClassCastException.
 */
internal class FenmeTiaResultCallback(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.onIntersectionSpotCountError(
            fenmeTiaResultViewModel = target as FenmeTiaResultViewModel,
            throwable = value as Throwable
        )

        1 -> (target as HudController).run {
            // メッセージ種別 1 の送信待ちを取り消す
            handler.removeMessages(1)
            // The start command is sent only when navigation was not already started, and the flag
            // always ends false.
            if (!naviStarted) {
                sendNaviStartCommand()
            }
            naviStarted = false
        }

        else -> (target as RemoteConfigManager).run {
            val fetchTaskA = fetchA.fetch()
            val fetchTaskB = fetchB.fetch()
            // Both fetches start before waiting, and the continuation runs once both finish,
            // whether they succeeded or failed.
            Tasks.whenAllComplete(fetchTaskA, fetchTaskB)
                .continueWithTask(executor, RemoteConfigTaskContinuation(this, fetchTaskA, fetchTaskB))
            Unit
        }
    }
}
