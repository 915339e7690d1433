package app.route

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.map.ui2.MapOverlayMarker
import app.navi.map.TelriRoPresenter

/**
 * View model of the typhoon map panel: its header is shown while routeEnabled is set and its
 * route content while routeVisible is set; clicks on the panel go to the presenter.
 */
class RouteStatusModel(@JvmField val presenter: TelriRoPresenter?) : ViewModel(), MapOverlayMarker {
    @JvmField
    val routeEnabled = ObservableBoolean(true)

    @JvmField
    val routeVisible = ObservableBoolean(true)
}
