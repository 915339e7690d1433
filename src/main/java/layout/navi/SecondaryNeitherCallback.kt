/*
 * Uses the same formula as NeitherSwitchCallback: true only when sideOpen and routeOpen are both
 * false. The view model registers it on routeOpen for neutralState.
 */
package layout.navi

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class SecondaryNeitherCallback(
    private val target: ObservableBoolean,
    private val viewModel: AbstractLayoutViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(viewModel.let {
            !it.sideOpen.get() && !it.routeOpen.get()
        })
    }
}
