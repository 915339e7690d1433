package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.RoutePrefs

/**
 * Subclassing keeps RoutePrefs as a type argument readable at runtime.
 */
internal class RoutePrefsTypeToken : TypeToken<RoutePrefs>()
