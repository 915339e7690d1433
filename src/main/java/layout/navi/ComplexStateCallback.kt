/*
 * Drives compassVisible. It is true when routeOpen and hiddenMode are off and either visibleFlag
 * is off with the panel shown and the side closed, or the side is open while the map is not
 * following.
 */
package layout.navi

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ComplexStateCallback(
    private val target: ObservableBoolean,
    private val viewModel: AbstractLayoutViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        target.set(viewModel.let {
            !it.routeOpen.get() && !it.hiddenMode.get() &&
                    (!it.visibleFlag.get() && it.panelShown.get() && !it.sideOpen.get()
                            || it.sideOpen.get() && !it.mapFollowing.get())
        })
    }
}
