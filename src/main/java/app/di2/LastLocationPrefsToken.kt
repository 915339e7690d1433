package app.di2

import app.di.bindings.TypeToken
import app.settings.LastLocationPrefs

/**
 * Subclassing captures LastLocationPrefs as superType, which is used as a binding key.
 */
class LastLocationPrefsToken : TypeToken<LastLocationPrefs>()
