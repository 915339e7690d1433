/*
 * Kodein type token that keeps MapController as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.map.control.MapController

class MapControllerKey: TypeReference<MapController>()
