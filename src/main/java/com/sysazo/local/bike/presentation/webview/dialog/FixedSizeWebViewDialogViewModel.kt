/*
 * Turns both the close button and a tap outside the dialog into a single close event, which the
 * dialog collects and answers by dismissing itself.
 */
package com.sysazo.local.bike.presentation.webview.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FixedSizeWebViewDialogViewModel : ViewModel() {
    /**
     * There is no replay, so a close event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _closeDialogEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val closeDialogEvent: SharedFlow<Unit> = _closeDialogEvent.asSharedFlow()

    private fun doCloseEvent() {
        viewModelScope.launch {
            _closeDialogEvent.emit(Unit)
        }
    }

    fun onClickClose() {
        doCloseEvent()
    }

    fun onClickDialogOutSide() {
        doCloseEvent()
    }
}
