package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.map.control.MapController

/**
 * Declares no members; identity comes from this class and MapController.
 */
class MapControllerKey: f0_2<MapController>()
