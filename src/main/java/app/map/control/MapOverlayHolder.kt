/*
 * Captures AuthPrefs as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.AuthPrefs

class MapOverlayHolder : TypeReference<AuthPrefs>()
