/*
 * Checks the chosen spots by passing their coordinates to the distance use case, then reports the
 * outcome as one event. The event is a message, the spot list to go on with, or an error that
 * still carries the spots. A map-mode flag is kept in SavedStateHandle, so it survives process
 * recreation and defaults to false.
 */
package com.sysazo.ui.fragment.routecreate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.value.CoordinateFloatListValue
import com.sysazo.value.CoordinateFloatValue
import com.sysazo.value.RouteSearchSpotValue
import dj.CheckRouteDistanceUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import pq.ResourceText
import pq.TextMessage

class RouteCreateTopViewModel(
    private val checkRouteDistanceUseCase: CheckRouteDistanceUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val KEY_IS_MAP_MODE = "is_map_mode"
    }

    /**
     * There is no replay, so a result emitted while the screen is not collecting is lost.
     */
    private val _resultEvent = MutableSharedFlow<RouteCreateTopState>()

    /**
     * This is a StateFlow backed by the handle, so isMapMode returns the value most recently
     * written by setMapMode.
     */
    private val stateIsMapMode = savedStateHandle.getStateFlow(KEY_IS_MAP_MODE, false)

    val resultEvent = _resultEvent.asSharedFlow()

    fun isMapMode() = stateIsMapMode.value

    fun setMapMode(isMapMode: Boolean) {
        savedStateHandle[KEY_IS_MAP_MODE] = isMapMode
    }

    fun checkRouteDistance(spotList: List<RouteSearchSpotValue>) {
        viewModelScope.launch {
            // Any exception thrown while the coordinates are converted or the distance is checked
            // is caught here and goes to the failure branch.
            runCatching {
                // Each spot passes through NTGeoLocation and is narrowed to Float, which keeps
                // only about seven significant digits of each coordinate.
                val locationList = spotList.map {
                    val location = NTGeoLocation(it.coord.lat, it.coord.lon)
                    CoordinateFloatValue(
                        location.latitude.toFloat(),
                        location.longitude.toFloat()
                    )
                }
                val checkResult = checkRouteDistanceUseCase.checkDistance(
                    CoordinateFloatListValue(locationList)
                )
                return@runCatching checkResult
            }.onSuccess { checkResult ->
                if (!checkResult.message.isNullOrEmpty()) {
                    _resultEvent.emit(
                        RouteCreateTopState.ShowMessage(
                            TextMessage(checkResult.message)
                        )
                    )
                } else {
                    _resultEvent.emit(
                        RouteCreateTopState.ShowSpotList(spotList)
                    )
                }
            }.onFailure {
                // The generic HTTP error text is sent together with the original spot list, so the
                // spots are still available after a failure.
                _resultEvent.emit(
                    RouteCreateTopState.ShowError(
                        errorMessage = ResourceText(R.string.http_error),
                        spotList = spotList
                    )
                )
            }
        }
    }
}
