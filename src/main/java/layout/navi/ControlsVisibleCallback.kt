/*
 * Sets its target, controlsShown in the view model, to panelShown && subPanelVisible whenever
 * either of those flags changes.
 */
package layout.navi

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ControlsVisibleCallback(
    private val target1: ObservableBoolean,
    private val viewModel: AbstractLayoutViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target1.set(viewModel.let { it.panelShown.get() && it.subPanelVisible.get() })
    }
}
