/*
 * On each property change, whatever the sender or id, removes the current refreshing overlay from
 * guidanceStatus, skipped while that is null.
 */
package app.resource2

import com.sysazo.naviparts.NaviPartsFragment
import androidx.databinding.Observable

class RainOverlayChangeCallback(private val fragment: NaviPartsFragment) :
    Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        fragment.guidanceStatus?.removeOverlay(fragment.rainOverlayViewModel.refreshing.value)
    }
}
