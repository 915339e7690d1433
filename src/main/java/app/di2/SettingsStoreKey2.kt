package app.di2

import app.settings.NaviPrefs
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument NaviPrefs given to TypeReference.
 */
class SettingsStoreKey2 : TypeReference<NaviPrefs>()
