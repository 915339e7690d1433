/*
 * Sets its target true only when panelShown, visibleFlag and hiddenMode are all false. The view
 * model uses it to keep guideHidden current.
 */
package layout.navi

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ClearNoSwitchCallback(
    private val target: ObservableBoolean,
    private val viewModel: AbstractLayoutViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(viewModel.let {
            !it.panelShown.get() && !it.visibleFlag.get() && !it.hiddenMode.get()
        })
    }
}
