package app.di2

import app.settings.LastLocationPrefs
import org.kodein.di.TypeReference

/**
 * Same type argument as DorveRenStoreKey, yet a separate class.
 */
class DorveRenStoreAltKey : TypeReference<LastLocationPrefs>()
