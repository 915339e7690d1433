package app.demo

import app.navi.map.TelriRoPresenter
import app.navi2.NaviPartsViewModel
import app.observable.ObservableValue
import app.settings.NaviPrefs
import com.sysazo.naviparts.presentation.demo.ordinary.DemoNormalNaviFragment

/**
 * View model of the demo navigation on ordinary roads, the ordinary-road counterpart of
 * DemoHighwayViewModel. The demo fragment showing it registers itself as fragmentContract while
 * its view exists.
 */
class DemoNaviViewModel(presenter: TelriRoPresenter?, naviSettingPref: NaviPrefs) :
    NaviPartsViewModel(presenter, naviSettingPref) {

    internal var fragmentContract: DemoNormalNaviFragment? = null

    /** The demo run's state, as the navi events report it (onDemoStateChanged). */
    val demoState = ObservableValue(0)
}
