/*
 * Loads touring roads near the last saved location and exposes them as a single UI state, along
 * with one-shot navigation events. Calling fetch sets the screen state and fills items, plus
 * visibleItems as a short summary of them. onClickMore then reveals the rest of the list. The
 * click handlers emit on shared flows, which a collector turns into navigation.
 */
package com.sysazo.local.bike.presentation.touringroad.top

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.settings.LastLocationPrefs

class TouringRoadTopViewModel(
    private val useCase: TouringRoadUseCase,
    private val lastLocationDataPref: LastLocationPrefs
) : ViewModel() {

    companion object {
        /**
         * Summary size: with 8 results, visibleItems holds the first 5 and hasMore is true, while
         * exactly 5 results give hasMore false.
         */
        private const val SUMMARY_MAX_COUNT = 5
    }

    enum class ScreenState {
        Loading, Empty, Error, Success,
    }

    /**
     * visibleItems is either the first SUMMARY_MAX_COUNT entries of items or all of them after
     * onClickMore.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val items: List<TouringRoadItem> = emptyList(),
        val visibleItems: List<TouringRoadItem> = emptyList(),
        val hasMore: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _navigateToPrefectureEvent = MutableSharedFlow<Unit>()
    val navigateToPrefectureEvent = _navigateToPrefectureEvent.asSharedFlow()

    private val _navigateToDetailEvent = MutableSharedFlow<TouringRoadItem>()
    val navigateToDetailEvent = _navigateToDetailEvent.asSharedFlow()

    fun fetch() {
        /**
         * Without a stored location the search is never launched, and the screen goes straight to
         * Error.
         */
        val coord = lastLocationDataPref.lastLocation?.first ?: run {
            _uiState.value = _uiState.value.copy(screenState = ScreenState.Error)
            return
        }
        _uiState.value = _uiState.value.copy(screenState = ScreenState.Loading)
        viewModelScope.launch {
            useCase.searchNearby(coord.lat, coord.lon)
                .onSuccess { response ->
                    val items = response.items
                    // Success builds a fresh state rather than copying, so any earlier expansion
                    // via onClickMore is reset.
                    _uiState.value = UiState(
                        screenState = if (items.isEmpty()) ScreenState.Empty else ScreenState.Success,
                        items = items,
                        visibleItems = items.take(SUMMARY_MAX_COUNT),
                        hasMore = items.size > SUMMARY_MAX_COUNT,
                    )
                }
                .onFailure {
                    // Failure changes only the screen state, leaving previously loaded items in
                    // place.
                    _uiState.value = _uiState.value.copy(screenState = ScreenState.Error)
                }
        }
    }

    fun onClickItem(item: TouringRoadItem) {
        viewModelScope.launch {
            _navigateToDetailEvent.emit(item)
        }
    }

    fun onClickMore() {
        val state = _uiState.value
        // Before any successful fetch, items is empty, so this leaves visibleItems empty too.
        _uiState.value = state.copy(visibleItems = state.items, hasMore = false)
    }

    fun onClickSearchByPrefecture() {
        viewModelScope.launch {
            _navigateToPrefectureEvent.emit(Unit)
        }
    }
}
