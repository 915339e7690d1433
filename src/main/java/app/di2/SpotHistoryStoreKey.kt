package app.di2

import app.settings.MapSettingsStore
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument MapSettingsStore given to TypeReference.
 */
class SpotHistoryStoreKey : TypeReference<MapSettingsStore>()
