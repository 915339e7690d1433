package app.di2

import app.di.bindings.TypeToken
import app.settings.NaviPrefs

/**
 * Subclassing keeps NaviPrefs visible at runtime as the superType argument.
 */
class NaviPrefsType : TypeToken<NaviPrefs>()
