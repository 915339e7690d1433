/*
 * Sets its target, hiddenMode, true only when the sub panel is hidden and secondaryOpen is set. It
 * is recomputed when either flag changes.
 */
package layout.navi

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ToggleFlagCallback(
    private val target: ObservableBoolean,
    private val viewModel: AbstractLayoutViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(viewModel.let { !it.subPanelVisible.get() && it.secondaryOpen.get() })
    }
}
