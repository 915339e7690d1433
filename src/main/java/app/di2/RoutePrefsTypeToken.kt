package app.di2

import app.settings.RoutePrefs

/**
 * Type key for RoutePrefs, carried in the superclass type argument.
 */
class RoutePrefsTypeToken : fz.f0_2<RoutePrefs>()
