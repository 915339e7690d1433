/*
 * Effect body for a Compose DisposableEffect. Each call registers a new ObservableIntStateBinder
 * on the ObservableInt and returns an ObservableIntDisposable that is given the same property and
 * callback.
 */
package app.navi.guidance

import androidx.databinding.ObservableInt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class IntPropertyCallbackEffect(
    val scope: MutableState<Int>,
    val property: ObservableInt,
) : (DisposableEffectScope) -> Any {
    override fun invoke(context: DisposableEffectScope): Any {
        val callback = ObservableIntStateBinder(scope, property)
        property.addOnPropertyChangedCallback(callback)
        return ObservableIntDisposable(property, callback)
    }
}
