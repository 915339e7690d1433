/*
 * Builds a route's share text and QR code through the use case and keeps them, with the title, in
 * Compose state. It sends reload and share requests to collectors through shared flows.
 * setRouteInfo must run before emitShareRequest can send anything.
 */
package com.sysazo.presentation.ridersroute.share

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.RouteShareRequest
import `in`.RouteShareState
import dj.RouteShareUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ライダーズルートの共有ViewModel.
 */
class RidersRouteShareViewModel(
    private val useCase: RouteShareUseCase
) : ViewModel() {

    private val _state = mutableStateOf(RouteShareState())

    val state: RouteShareState
        get() = _state.value

    private fun createState(state: RouteShareState) {
        _state.value = state
    }

    fun setRouteInfo(routeId: String, routeTitle: String) {
        // Both values come from the use case on the calling thread, and the QR code is made from
        // the returned text rather than from the raw route id.
        val url = useCase.createShareText(routeId)
        // QRコード
        val qrCode = useCase.createQrCode(url)
        createState(
            RouteShareState(
                url = url,
                title = routeTitle,
                qrCode = qrCode
            )
        )
    }

    /**
     * Like the share flow below, this has no replay, so an event emitted while nothing collects is
     * lost.
     */
    private val _reloadEvent = MutableSharedFlow<Unit>()
    val reloadEvent = _reloadEvent.asSharedFlow()

    fun emitReload() {
        viewModelScope.launch {
            _reloadEvent.emit(Unit)
        }
    }

    private val _shareRequestEvent = MutableSharedFlow<RouteShareRequest>()
    val shareRequestEvent = _shareRequestEvent.asSharedFlow()

    fun emitShareRequest() {
        viewModelScope.launch {
            val parameter = RouteShareRequest(
                url = state.url ?: return@launch,
                title = state.title ?: return@launch
            )
            _shareRequestEvent.emit(parameter)
        }
    }
}
