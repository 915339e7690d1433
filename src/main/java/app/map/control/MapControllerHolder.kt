/*
 * Captures NaviPrefs as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.NaviPrefs

class MapControllerHolder : TypeReference<NaviPrefs>()
