/*
 * Sets its target true when the panel is shown while visibleFlag and hiddenMode are both off. The
 * view model uses it to drive turnHidden.
 */
package layout.navi

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ReadyStateCallback(
    private val target: ObservableBoolean,
    private val viewModel: AbstractLayoutViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(viewModel.let {
            it.panelShown.get() && !it.visibleFlag.get() && !it.hiddenMode.get()
        })
    }
}
