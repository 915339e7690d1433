/*
 * Holds the settings screen state for a published riders route as one Compose state value that
 * every update replaces whole, and passes the current parameter, the displacement and reset
 * signals to collectors through shared flows. Load, update or restore the state before calling an
 * emit method, since each emit reads the state only when its coroutine runs.
 */
package com.sysazo.presentation.ridersroute.publishedridersroute.setting

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.value.ridersroute.publishedridersroute.PublishedRidersRouteSettingParameter
import kl.Displacement
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PublishedRidersRouteSettingViewModel : ViewModel() {

    /**
     * Compose observes this value, so readers recompose when createState swaps in a new object; it
     * stays a default state until loadParameter or restoreState runs.
     */
    private val _state = mutableStateOf(
        PublishedRidersRouteSettingState()
    )

    val state: PublishedRidersRouteSettingState
        get() = _state.value

    private fun createState(state: PublishedRidersRouteSettingState) {
        _state.value = state
    }

    fun loadParameter(param: PublishedRidersRouteSettingParameter) {
        createState(PublishedRidersRouteSettingState.from(param))
    }

    fun updateDisplacement(displacement: Displacement) {
        // The slider values are copied from this snapshot, so the new state keeps whatever the
        // sliders held at the moment of the call.
        val current = state
        // Rebuild the state with the new displacement, keeping the other values
        createState(
            PublishedRidersRouteSettingState(
                displacement,
                current.firstSliderValue,
                current.secondSliderValue,
                current.thirdSliderValue,
                current.fourthSliderValue
            )
        )
    }

    fun restoreState(after: PublishedRidersRouteSettingState) {
        createState(after)
    }

    /**
     * None of these flows has a replay or a buffer: a value emitted while nobody collects is
     * dropped, and when collectors exist, emit suspends until each one has received it.
     */
    private val _resetEvent = MutableSharedFlow<Unit>()
    val resetEvent = _resetEvent.asSharedFlow()

    private val _parameterFlow = MutableSharedFlow<PublishedRidersRouteSettingParameter>()
    val parameterFlow = _parameterFlow.asSharedFlow()

    private val _displacementStateFlow = MutableSharedFlow<Displacement>()
    val displacementStateFlow = _displacementStateFlow.asSharedFlow()

    fun emitParameter() {
        viewModelScope.launch {
            // state is read inside the coroutine, so it reflects any change made before the
            // coroutine starts.
            _parameterFlow.emit(state.parameter)
        }
    }

    fun emitDisplacement() {
        viewModelScope.launch {
            _displacementStateFlow.emit(state.displacement)
        }
    }

    fun emitReset() {
        viewModelScope.launch {
            _resetEvent.emit(Unit)
        }
    }

    fun reset() {
        // Only the held state goes back to its defaults; collectors of resetEvent hear nothing
        // unless emitReset is also called.
        createState(PublishedRidersRouteSettingState())
    }
}
