/*
 * Serves as an AndroidView update callback that sets a fixed compass visibility on the binding
 * held in Compose state, and does nothing while that binding is null.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.State
import databinding.CompassBinding

class ViewStateSetter(
    private val stateHolder: State<CompassBinding?>,
    private val visible: Boolean
) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = stateHolder.value
        if (binding == null) return
        binding.setCompassVisible(visible)
    }
}
