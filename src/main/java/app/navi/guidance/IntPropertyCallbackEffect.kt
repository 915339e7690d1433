package app.navi.guidance

import androidx.databinding.ObservableInt
import k1.f0_2
import androidx.compose.runtime.MutableState

/**
 * This mirrors PropertyCallbackEffect for ObservableInt. Each call adds another callback.
 */
class IntPropertyCallbackEffect(
    val scope: MutableState<*>,
    val property: ObservableInt,
) : (f0_2) -> Any {
    override fun invoke(context: f0_2): Any {
        val callback = ObservableIntStateBinder(scope, property)
        property.addOnPropertyChangedCallback(callback)
        return ObservableIntDisposable(property, callback)
    }
}
