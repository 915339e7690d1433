/*
 * Subclasses Kodein's TypeReference so MapController's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import org.kodein.di.TypeReference
import app.map.control.MapController

class MapControllerToken : TypeReference<MapController>()
