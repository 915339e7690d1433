/*
 * Holds the fixed area list and relays prefecture taps as one-off navigation events to the
 * fragment.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.presentation.touringroad.TouringRoadArea
import com.sysazo.local.bike.presentation.touringroad.TouringRoadPrefecture
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TouringRoadPrefectureViewModel @Inject constructor() : ViewModel() {

    /**
     * Every TouringRoadArea entry, taken once at construction with no loading step.
     */
    val areas: List<TouringRoadArea> = TouringRoadArea.entries

    /**
     * With no replay, an event emitted while nothing collects is dropped, not delivered later.
     */
    private val _navigateToListEvent = MutableSharedFlow<TouringRoadPrefecture>()
    val navigateToListEvent = _navigateToListEvent.asSharedFlow()

    fun onClickPrefecture(prefecture: TouringRoadPrefecture) {
        // emit suspends while a collector is busy, so it runs in a coroutine.
        viewModelScope.launch {
            _navigateToListEvent.emit(prefecture)
        }
    }
}
