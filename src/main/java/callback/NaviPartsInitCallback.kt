package callback

import app.resource2.MapState

/** Implemented by the activity that hosts NaviPartsFragment: the map parameters the navigation parts start with. */
interface NaviPartsInitCallback {
    fun provideInitParams(): MapState?
}
