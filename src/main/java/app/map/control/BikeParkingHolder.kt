/*
 * Captures MapSettingsStore as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.MapSettingsStore

class BikeParkingHolder : TypeReference<MapSettingsStore>()
