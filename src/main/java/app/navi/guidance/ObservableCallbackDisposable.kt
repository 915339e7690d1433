/*
 * Returned from a Compose DisposableEffect so that leaving composition detaches the
 * ObservableStateSyncCallback from the flag it was added to. This stops further state writes.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.compose.runtime.DisposableEffectResult

class ObservableCallbackDisposable(
    private val observable: ObservableBoolean,
    private val callback: ObservableStateSyncCallback
) : DisposableEffectResult {
    override fun dispose() {
        observable.removeOnPropertyChangedCallback(callback)
    }
}
