/*
 * Sets its target true only when visibleFlag, panelShown, sideOpen and hiddenMode are all false.
 * The view model uses it to drive footerVisible.
 */
package layout.navi

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class AllClearCallback(
    private val target: ObservableBoolean,
    private val viewModel: AbstractLayoutViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(viewModel.let {
            !it.visibleFlag.get() && !it.panelShown.get() &&
                    !it.sideOpen.get() && !it.hiddenMode.get()
        })
    }
}
