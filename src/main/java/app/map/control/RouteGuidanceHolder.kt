/*
 * Captures AppPrefs as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.AppPrefs

class RouteGuidanceHolder : TypeReference<AppPrefs>()
