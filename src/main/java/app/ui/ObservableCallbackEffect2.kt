/*
 * Serves as a disposable-effect body. It attaches an ObservableIntListener built from stateHolder
 * and the observable to that ObservableInt, then returns an ObservableIntDisposable holding the
 * same observable and callback.
 */
package app.ui

import androidx.databinding.ObservableInt

class ObservableCallbackEffect2(
    val stateHolder: androidx.compose.runtime.MutableState<Int>,
    val observable: ObservableInt
) : Function1<androidx.compose.runtime.DisposableEffectScope, ObservableIntDisposable> {

    override fun invoke(effectContext: androidx.compose.runtime.DisposableEffectScope): ObservableIntDisposable {
        val callback = ObservableIntListener(this.stateHolder, this.observable)
        this.observable.addOnPropertyChangedCallback(callback)
        return ObservableIntDisposable(this.observable, callback)
    }
}
