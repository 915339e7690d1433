package app.navi.guidance

import androidx.databinding.ObservableBoolean
import j5.k_2
import androidx.compose.runtime.MutableState

class ObservableStateSyncCallback(
    private val state: MutableState<Boolean>,
    private val observable: ObservableBoolean
) : k_2.a_2() {

    /**
     * Copies the observable's current value and ignores sender and propertyId, so any change
     * resyncs.
     */
    override fun onPropertyChanged(sender: k_2, propertyId: Int) {
        state.value = observable.get()
    }
}
