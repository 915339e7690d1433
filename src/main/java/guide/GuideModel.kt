package guide

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.navi.map.TelriRoPresenter

/**
 * View model of the snow depth map panel: its tool bar (with the close button, which dismisses
 * the panel through the presenter) and its content are shown while the flags are set.
 */
class GuideModel(@JvmField val presenter: TelriRoPresenter?) : ViewModel() {
    @JvmField
    val toolbarVisible = ObservableBoolean(true)

    @JvmField
    val contentVisible = ObservableBoolean(true)
}
