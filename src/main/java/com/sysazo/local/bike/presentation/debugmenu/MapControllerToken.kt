/*
 * Kodein type token capturing MapController as a generic type reference.
 */
package com.sysazo.local.bike.presentation.debugmenu

import org.kodein.di.TypeReference
import app.map.control.MapController

class MapControllerToken : TypeReference<MapController>()
