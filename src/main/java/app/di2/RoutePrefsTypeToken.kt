/*
 * Kodein type key that carries RoutePrefs in its superclass type argument.
 */
package app.di2

import app.settings.RoutePrefs

class RoutePrefsTypeToken : org.kodein.di.TypeReference<RoutePrefs>()
