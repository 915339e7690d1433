/*
 * View model that turns selection and cancel calls into one-shot events on two shared flows, which
 * the dialog collects.
 */
package com.sysazo.local.bike.presentation.widget.dialog.routespot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SelectRouteSpotViewModel : ViewModel() {
    /**
     * There is no replay, so events emitted while nothing collects are lost. The one-slot buffer
     * lets emit return without waiting for the collector.
     */
    private val _selectRouteSpot = MutableSharedFlow<SelectRouteSpotType>(extraBufferCapacity = 1)
    val selectRouteSpot = _selectRouteSpot.asSharedFlow()

    private val _cancel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val cancel = _cancel.asSharedFlow()

    fun onCancel() {
        viewModelScope.launch {
            _cancel.emit(Unit)
        }
    }

    fun selectRouteSpot(type: SelectRouteSpotType) {
        viewModelScope.launch {
            _selectRouteSpot.emit(type)
        }
    }
}
