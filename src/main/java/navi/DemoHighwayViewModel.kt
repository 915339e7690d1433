/*
 * Observable state for a demo highway panel: a visibility flag starting hidden, a tab position
 * starting at 4, and the demo state value.
 */
package navi

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.navi2.NaviPartsViewModel
import app.observable.ObservableValue
import app.settings.NaviPrefs
import app.navi.map.TelriRoPresenter

class DemoHighwayViewModel(presenter: TelriRoPresenter?, naviSettingPref: NaviPrefs)
    : NaviPartsViewModel(presenter, naviSettingPref) {

    val isVisible = ObservableBoolean(false)
    val tabPosition = ObservableInt(4)

    /** The demo run's state, as the navi events report it (onDemoStateChanged). */
    val demoState = ObservableValue(0)

    /**
     * Besides the base reset, only visibility is cleared here; tabPosition and demoState keep
     * their values.
     */
    override fun resetState() {
        super.resetState()
        isVisible.set(false)
    }

    companion object
}
