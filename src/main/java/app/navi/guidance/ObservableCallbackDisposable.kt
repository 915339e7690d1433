package app.navi.guidance

import androidx.databinding.ObservableBoolean
import k1.e0_2

class ObservableCallbackDisposable(
    private val observable: ObservableBoolean,
    private val callback: ObservableStateSyncCallback
) : e0_2 {
    /**
     * Detaches the callback, so the state stops following the observable.
     */
    override fun dispose() {
        observable.removeOnPropertyChangedCallback(callback)
    }
}
