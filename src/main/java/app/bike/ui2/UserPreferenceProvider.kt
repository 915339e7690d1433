package app.bike.ui2

import app.di.bindings.TypeToken
import app.settings.LastLocationPrefs

/** Injection token for [LastLocationPrefs]. */
internal class UserPreferenceProvider : TypeToken<LastLocationPrefs>()
