/*
 * Drives a touring road list for one prefecture: it reads the prefecture code and name from the
 * navigation arguments, loads roads through the use case when created and on each later fetch
 * call, and publishes the outcome as a single UiState flow. Item taps go out as one-off events on
 * a separate shared flow, so the screen can navigate without the choice being kept in state.
 */
package com.sysazo.local.bike.presentation.touringroad.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TouringRoadListViewModel(
    private val useCase: TouringRoadUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws at construction if either argument key is absent, so the ViewModel
     * cannot exist without both.
     */
    private val prefectureCode: String =
        checkNotNull(savedStateHandle["prefectureCode"])
    private val prefectureName: String =
        checkNotNull(savedStateHandle["prefectureName"])

    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val prefectureName: String = "",
        val items: List<TouringRoadItem> = emptyList(),
    )

    enum class ScreenState {
        Loading,
        Empty,
        Error,
        Success,
    }

    /**
     * The name is seeded here so the header can show it while the first load is still in Loading.
     */
    private val _uiState = MutableStateFlow(UiState(prefectureName = prefectureName))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so a tap emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _navigateToDetailEvent = MutableSharedFlow<TouringRoadItem>()
    val navigateToDetailEvent: SharedFlow<TouringRoadItem> =
        _navigateToDetailEvent.asSharedFlow()

    init {
        fetch()
    }

    fun fetch() {
        // Loading is set synchronously before the coroutine starts, so a retry from Error shows
        // loading at once; items from an earlier load stay in state.
        _uiState.value = _uiState.value.copy(screenState = ScreenState.Loading)
        viewModelScope.launch {
            useCase.searchByPrefecture(prefectureCode)
                .onSuccess { response ->
                    _uiState.value = _uiState.value.copy(
                        screenState = if (response.items.isEmpty()) {
                            ScreenState.Empty
                        } else {
                            ScreenState.Success
                        },
                        items = response.items,
                    )
                }
                .onFailure {
                    // Only screenState changes on failure, so items from a previous success remain
                    // in state.
                    _uiState.value = _uiState.value.copy(screenState = ScreenState.Error)
                }
        }
    }

    fun onClickItem(item: TouringRoadItem) {
        viewModelScope.launch {
            _navigateToDetailEvent.emit(item)
        }
    }
}
