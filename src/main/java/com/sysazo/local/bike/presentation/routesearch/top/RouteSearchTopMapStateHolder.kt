/*
 * Holds a nullable map position in a ViewModel, which clear resets to null.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import androidx.lifecycle.ViewModel
import app.util4.MapPosition

class RouteSearchTopMapStateHolder : ViewModel() {

    var mapPosition: MapPosition? = null

    fun clear() {
        mapPosition = null
    }
}
