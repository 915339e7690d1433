/*
 * Mirrors an ObservableBoolean into a Compose MutableState. Every change notification copies the
 * observable's current value, ignoring the sender and property id, so composables that read the
 * state recompose on each change.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable
import androidx.compose.runtime.MutableState

class ObservableStateSyncCallback(
    private val state: MutableState<Boolean>,
    private val observable: ObservableBoolean
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        state.value = observable.get()
    }
}
