package com.sysazo.local.bike.activity.root

import app.map.control.MapController

/**
 * What the bike display's controller (app.fenvadex.FenvaDexController) reaches of the main screen:
 * the activity itself, the map whose guidance state decides the display's back key, and the
 * display's connection changes.
 */
interface RootActivityBridge {
    fun getActivity(): RootActivity

    fun getNavigationController(): MapController

    fun onFenvaDexConnectionChanged(connected: Boolean)
}
