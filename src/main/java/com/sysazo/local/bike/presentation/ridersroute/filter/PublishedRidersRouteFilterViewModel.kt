/*
 * Holds the editable state of a route filter screen as slider indices plus a displacement choice,
 * converting between FilterCondition values in kilometres and hours and those indices. A caller
 * seeds it with initWithCondition, then UI callbacks replace the single UiState flow, with range
 * changes passing through resolveRangeCollision. onApply either flags an overlap error in the
 * state or emits a FilterCondition on applyEvent. onCancel emits on cancelEvent. Both event flows
 * have no replay, so a collector must already be active when they fire.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A distance index maps to kilometres by this step, so index 3 means 300 km.
 */
private const val DISTANCE_STEP_KM = 100

private const val DISTANCE_MAX_KM = 1000

/**
 * Time indices are hours directly, and this top index means no upper limit.
 */
private const val TIME_MAX_HOUR = 24

/**
 * Gap that collision handling forces between min and max indices.
 */
private const val RANGE_MIN_GAP = 1

internal class PublishedRidersRouteFilterViewModel : ViewModel() {

    data class UiState(
        val displacementCcMax: Int? = null,
        val distanceMinIndex: Int = 0,
        val distanceMaxIndex: Int = DISTANCE_STEP_COUNT,
        val timeMinIndex: Int = 0,
        val timeMaxIndex: Int = TIME_MAX_HOUR,
        val showDisplacementDialog: Boolean = false,
        val hasOverlapError: Boolean = false,
    ) {
        val distanceMinKm: Int get() = distanceMinIndex * DISTANCE_STEP_KM
        /**
         * The top index is reported as null, meaning unbounded; index 7 gives 700 km.
         */
        val distanceMaxKm: Int? get() = if (distanceMaxIndex >= DISTANCE_STEP_COUNT) null else distanceMaxIndex * DISTANCE_STEP_KM
        val timeMinHour: Int get() = timeMinIndex
        val timeMaxHour: Int? get() = if (timeMaxIndex >= TIME_MAX_HOUR) null else timeMaxIndex
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _applyEvent = MutableSharedFlow<FilterCondition>()
    val applyEvent: SharedFlow<FilterCondition> = _applyEvent.asSharedFlow()

    private val _cancelEvent = MutableSharedFlow<Unit>()
    val cancelEvent: SharedFlow<Unit> = _cancelEvent.asSharedFlow()

    fun initWithCondition(condition: FilterCondition) {
        // Integer division truncates, so 250 km becomes index 2, which is 200 km. A null maximum
        // maps to the top index. Dialog and error flags return to their defaults.
        _uiState.value = UiState(
            displacementCcMax = condition.displacementCcMax,
            distanceMinIndex = condition.distanceMinKm / DISTANCE_STEP_KM,
            distanceMaxIndex = condition.distanceMaxKm?.let { it / DISTANCE_STEP_KM } ?: DISTANCE_STEP_COUNT,
            timeMinIndex = condition.timeMinHour,
            timeMaxIndex = condition.timeMaxHour ?: TIME_MAX_HOUR,
        )
    }

    fun onDisplacementRowClick() {
        _uiState.value = _uiState.value.copy(showDisplacementDialog = true)
    }

    fun onDisplacementSelected(ccMax: Int?) {
        _uiState.value = _uiState.value.copy(
            displacementCcMax = ccMax,
            showDisplacementDialog = false,
        )
    }

    fun onDisplacementDialogDismiss() {
        _uiState.value = _uiState.value.copy(showDisplacementDialog = false)
    }

    /**
     * 衝突検知ルール:
     * - min >= max になる場合:
     *     - max 側が動いた → max を min+1 に修正
     *     - min 側が動いた → min を max-1 に修正
     *     - どちらも動いていない → 前回の値を維持
     */
    fun onDistanceRangeChanged(minIndex: Int, maxIndex: Int) {
        val current = _uiState.value
        // Example: with the previous range 3..5, a move of max to 3 while min stays 3 yields 3..4.
        // With min at 10, max clamps to 10 and the two stay equal, which onApply later rejects.
        val (newMin, newMax) = resolveRangeCollision(
            prevMin = current.distanceMinIndex,
            prevMax = current.distanceMaxIndex,
            newMin = minIndex,
            newMax = maxIndex,
            maxBound = DISTANCE_STEP_COUNT,
        )
        // Any slider move clears an earlier overlap error.
        _uiState.value = current.copy(
            distanceMinIndex = newMin,
            distanceMaxIndex = newMax,
            hasOverlapError = false,
        )
    }

    fun onTimeRangeChanged(minIndex: Int, maxIndex: Int) {
        val current = _uiState.value
        val (newMin, newMax) = resolveRangeCollision(
            prevMin = current.timeMinIndex,
            prevMax = current.timeMaxIndex,
            newMin = minIndex,
            newMax = maxIndex,
            maxBound = TIME_MAX_HOUR,
        )
        _uiState.value = current.copy(
            timeMinIndex = newMin,
            timeMaxIndex = newMax,
            hasOverlapError = false,
        )
    }

    fun onReset() {
        _uiState.value = UiState()
    }

    fun onApply() {
        val state = _uiState.value
        // Collision handling can still leave equal indices at the bounds, so this check rejects
        // min equal to max as well as min above max.
        val hasError = state.distanceMinIndex >= state.distanceMaxIndex ||
            state.timeMinIndex >= state.timeMaxIndex
        if (hasError) {
            _uiState.value = state.copy(hasOverlapError = true)
            return
        }
        // emit is a suspend call, so it runs in a coroutine tied to the ViewModel's lifetime.
        viewModelScope.launch {
            _applyEvent.emit(state.toFilterCondition())
        }
    }

    fun onCancel() {
        viewModelScope.launch {
            _cancelEvent.emit(Unit)
        }
    }

    private fun resolveRangeCollision(
        prevMin: Int,
        prevMax: Int,
        newMin: Int,
        newMax: Int,
        maxBound: Int,
    ): Pair<Int, Int> {
        // When neither index changed but the range is invalid, the previous pair is kept.
        if (newMin < newMax) return newMin to newMax
        return when {
            // max 側が動いた → max を min+1 に修正
            newMax != prevMax -> newMin to (newMin + RANGE_MIN_GAP).coerceAtMost(maxBound)
            // min 側が動いた → min を max-1 に修正
            newMin != prevMin -> (newMax - RANGE_MIN_GAP).coerceAtLeast(0) to newMax
            else -> prevMin to prevMax
        }
    }

    /**
     * Top indices become null here, so an unbounded maximum reaches FilterCondition as null.
     */
    private fun UiState.toFilterCondition() = FilterCondition(
        displacementCcMax = displacementCcMax,
        distanceMinKm = distanceMinKm,
        distanceMaxKm = distanceMaxKm,
        timeMinHour = timeMinHour,
        timeMaxHour = timeMaxHour,
    )

    companion object {
        // Ten steps of 100 km reach 1000 km, and this count also serves as the unbounded distance
        // index.
        val DISTANCE_STEP_COUNT = 10
    }
}
