package com.sysazo.local.bike.presentation.debugmenu

import app.di.bindings.f0_2
import app.map.control.MapController

/**
 * Empty subclass whose only content is the MapController type argument.
 */
class MapControllerToken : f0_2<MapController>()
