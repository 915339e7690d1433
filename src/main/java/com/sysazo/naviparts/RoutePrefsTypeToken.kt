/*
 * Kodein TypeReference whose generic argument captures the RoutePrefs type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.RoutePrefs

internal class RoutePrefsTypeToken : TypeReference<RoutePrefs>()
