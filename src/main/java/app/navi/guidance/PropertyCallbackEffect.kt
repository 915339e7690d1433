/*
 * Effect body for a Compose DisposableEffect. Each call registers a new ObservableStateBinder on
 * the ObservableField and returns an ObservableDisposable that is given the same property and
 * callback.
 */
package app.navi.guidance

import androidx.databinding.ObservableField
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class PropertyCallbackEffect(
    val scope: MutableState<Any>,
    val property: ObservableField<Any>,
) : (DisposableEffectScope) -> Any {
    override fun invoke(context: DisposableEffectScope): Any {
        val callback = ObservableStateBinder(scope, property)
        property.addOnPropertyChangedCallback(callback)
        return ObservableDisposable(property, callback)
    }
}
