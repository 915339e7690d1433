package app.di2

import app.settings.LastLocationPrefs
import org.kodein.di.TypeReference

/**
 * Type argument LastLocationPrefs, the same one DorveRenStoreAltKey carries.
 */
class DorveRenStoreKey : TypeReference<LastLocationPrefs>()
