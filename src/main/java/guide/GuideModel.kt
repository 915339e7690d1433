package guide

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDismissListener
import app.map.ui2.ZoomController2
import app.navi.map.TelriRoPresenter
import com.sysazo.local.bike.data.MapDirection

/**
 * View model of the snow depth map panel: its tool bar (with the close button, which dismisses
 * the panel through the presenter) and its content are shown while the flags are set. The panel's
 * close, compass and zoom buttons forward to the presenter, as the other parts' view models do.
 */
class GuideModel(@JvmField val presenter: TelriRoPresenter?) : ViewModel(), MapDismissListener, MapDirectionListener,
    ZoomController2 {
    @JvmField
    val toolbarVisible = ObservableBoolean(true)

    @JvmField
    val contentVisible = ObservableBoolean(true)

    override fun onDismiss() { presenter?.dismiss() }

    override fun changeMapDirection(mapDirection: MapDirection) { presenter?.changeMapDirection(mapDirection) }

    override fun zoomIn() { presenter?.zoomIn() }

    override fun zoomOut() { presenter?.zoomOut() }
}
