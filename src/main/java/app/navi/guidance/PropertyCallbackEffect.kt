package app.navi.guidance

import androidx.databinding.ObservableField
import k1.f0_2
import androidx.compose.runtime.MutableState

/**
 * Each call registers a new callback on the property and returns it paired with that property in
 * an ObservableDisposable.
 */
class PropertyCallbackEffect(
    val scope: MutableState<*>,
    val property: ObservableField<*>,
) : (f0_2) -> Any {
    override fun invoke(context: f0_2): Any {
        val callback = ObservableStateBinder(scope, property)
        property.addOnPropertyChangedCallback(callback)
        return ObservableDisposable(property, callback)
    }
}
