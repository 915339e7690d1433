package com.sysazo.local.bike.presentation.fenmetia.result

import app.guidance.nav.HudController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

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
            if (!navStarted) {
                sendNaviStartCommand()
            }
            navStarted = false
        }

        // Remote Config's activate step: it reads the fetched and the active configs, and once both
        // reads finish, whether they succeeded or failed, makes the fetched ones active.
        else -> (target as FirebaseRemoteConfig).run {
            activate()
            Unit
        }
    }
}
