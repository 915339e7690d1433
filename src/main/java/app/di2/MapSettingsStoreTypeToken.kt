/*
 * Kodein type key that carries MapSettingsStore in its superclass type argument.
 */
package app.di2

import app.settings.MapSettingsStore

class MapSettingsStoreTypeToken : org.kodein.di.TypeReference<MapSettingsStore>()
