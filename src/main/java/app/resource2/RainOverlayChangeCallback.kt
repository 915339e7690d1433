package app.resource2

import com.sysazo.naviparts.NaviPartsFragment
import observable.Observable2

class RainOverlayChangeCallback(private val fragment: NaviPartsFragment) :
    Observable2.ObservableCallback() {

    override fun onPropertyChanged(sender: Observable2?, propertyId: Int) {
        // Runs on every change, whatever sender or propertyId; does nothing while guidanceStatus
        // is null.
        fragment.guidanceStatus?.removeOverlay(fragment.rainOverlayViewModel.refreshing.value)
    }
}
