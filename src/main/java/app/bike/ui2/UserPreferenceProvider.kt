package app.bike.ui2

import org.kodein.di.TypeReference
import app.settings.LastLocationPrefs

/** Injection token for [LastLocationPrefs]. */
internal class UserPreferenceProvider : TypeReference<LastLocationPrefs>()
