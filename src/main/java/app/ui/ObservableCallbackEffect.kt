/*
 * DisposableEffect body that links an ObservableField to a Compose MutableState. It registers a
 * bridge listener on the field and returns a disposable that holds both the field and that
 * listener.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableField

internal class ObservableCallbackEffect(
    private val target: MutableState<Any?>,
    private val source: ObservableField<Any?>,
) : Function1<DisposableEffectScope, PropertyCallbackDisposable> {

    override fun invoke(context: DisposableEffectScope): PropertyCallbackDisposable {
        val callback = PropertyBridgeListener(target, source)
        source.addOnPropertyChangedCallback(callback)
        // The exact listener instance that was registered is passed on, so the disposable refers
        // to this registration and no other.
        return PropertyCallbackDisposable(source, callback)
    }
}
