package app.route

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDismissListener
import app.map.ui2.MapOverlayMarker
import app.map.ui2.ZoomController2
import app.navi.map.TelriRoPresenter
import com.sysazo.local.bike.data.MapDirection

/**
 * View model of the typhoon map panel: its header is shown while routeEnabled is set and its
 * route content while routeVisible is set; clicks on the panel go to the presenter. The panel's
 * close, compass and zoom buttons forward to the presenter, as the snow depth panel's do.
 */
class RouteStatusModel(@JvmField val presenter: TelriRoPresenter?) : ViewModel(), MapOverlayMarker, MapDismissListener,
    MapDirectionListener, ZoomController2 {
    @JvmField
    val routeEnabled = ObservableBoolean(true)

    @JvmField
    val routeVisible = ObservableBoolean(true)

    override fun onDismiss() { presenter?.dismiss() }

    override fun changeMapDirection(mapDirection: MapDirection) { presenter?.changeMapDirection(mapDirection) }

    override fun zoomIn() { presenter?.zoomIn() }

    override fun zoomOut() { presenter?.zoomOut() }
}
