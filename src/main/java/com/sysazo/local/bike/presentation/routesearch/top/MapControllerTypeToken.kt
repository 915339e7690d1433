/*
 * Subclassing Kodein's TypeReference keeps MapController readable at runtime for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import app.map.control.MapController
import org.kodein.di.TypeReference

class MapControllerTypeToken : TypeReference<MapController>()
