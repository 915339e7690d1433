/*
 * Captures MapSettingsStore as a type token; MapCustomRepositoryFactory looks the store up through
 * it.
 */
package app.di2

import app.settings.MapSettingsStore

class MapSettingsStoreType : org.kodein.di.TypeReference<MapSettingsStore>()
