package com.sysazo.local.bike.presentation.routesearch.top

import app.map.control.MapController
import app.di.bindings.f0_2

/**
 * Subclassing keeps MapController in the generic superclass, readable despite erasure.
 */
class MapControllerTypeToken : f0_2<MapController>()
