/*
 * Captures RoutePrefs as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.RoutePrefs

class EventTrafficHolder : TypeReference<RoutePrefs>()
