package com.sysazo.local.bike.presentation.routesearch.result

import app.di.bindings.f0_2
import app.map.control.MapController

/**
 * A named subclass keeps MapController as a runtime-readable type argument.
 */
class MapControllerToken : f0_2<MapController>()
