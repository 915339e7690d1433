/*
 * Kodein type key for RoutePrefs, used by MyRouteRepositoryProvider's prefs lookup.
 */
package app.di2

import app.settings.RoutePrefs

class RouteGroupTypeRef : org.kodein.di.TypeReference<RoutePrefs>()
