package callback

import app.navi.map.TelriRoPresenter
import app.resource2.MapState

/** Implemented by the activity that hosts NaviPartsFragment: the map screen the navigation parts act on, and the map parameters they start with. */
interface NaviPartsInitCallback {
    fun provideNaviPartsCallback(): TelriRoPresenter

    fun provideInitParams(): MapState?
}
