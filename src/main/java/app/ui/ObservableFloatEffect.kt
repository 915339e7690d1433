/*
 * DisposableEffect body that mirrors an ObservableFloat into a Compose MutableState. It registers
 * a listener on the float and returns a disposable that holds both the float and that listener.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableFloat

internal class ObservableFloatEffect(
    private val dataSource: ObservableFloat,
    private val scope: MutableState<Float>,
) : Function1<DisposableEffectScope, ObservableFloatDisposable> {

    override fun invoke(context: DisposableEffectScope): ObservableFloatDisposable {
        val listener = ObservableFloatListener(dataSource, scope)
        dataSource.addOnPropertyChangedCallback(listener)
        // The disposable gets the same listener instance that was just added, tying it to this one
        // registration.
        return ObservableFloatDisposable(dataSource, listener)
    }
}
