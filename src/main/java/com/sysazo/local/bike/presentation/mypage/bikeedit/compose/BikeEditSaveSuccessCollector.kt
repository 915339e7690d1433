/*
 * Reacts to bike edit events collected from a flow by calling the supplied callback for each save
 * success event.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditEvent
import kotlinx.coroutines.flow.FlowCollector

/** 保存成功イベントを処理するコレクター。 */
class BikeEditSaveSuccessCollector(
    private val onSaveSuccess: () -> Unit,
) : FlowCollector<BikeEditEvent> {
    /**
     * Runs the callback on the collecting coroutine, once for each SaveSuccess value emitted.
     */
    override suspend fun emit(value: BikeEditEvent) {
        when (value) {
            is BikeEditEvent.SaveSuccess -> onSaveSuccess()
        }
    }
}
