/*
 * Named TypeReference subclass that keeps MapSettingsStore as its runtime type argument.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.MapSettingsStore

class MapSettingsStoreAltHolder : TypeReference<MapSettingsStore>()
