/*
 * Captures the full generic type MapController in a Kodein type token subclass.
 */
package com.sysazo.local.bike.presentation.map.showmap

import app.map.control.MapController

private class ShowMapFragmentOnViewCreatedInstance1 : org.kodein.di.TypeReference<MapController>()
