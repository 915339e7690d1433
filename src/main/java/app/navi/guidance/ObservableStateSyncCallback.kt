package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable
import k1.h1_2

class ObservableStateSyncCallback(
    private val state: h1_2<Boolean>,
    private val observable: ObservableBoolean
) : Observable.OnPropertyChangedCallback() {

    /**
     * Copies the observable's current value and ignores sender and propertyId, so any change
     * resyncs.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        state.value = observable.get()
    }
}
