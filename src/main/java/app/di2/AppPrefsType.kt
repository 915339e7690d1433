package app.di2

import app.di.bindings.TypeToken
import app.settings.AppPrefs

/**
 * Subclassing keeps AppPrefs visible at runtime as the superType argument.
 */
class AppPrefsType : TypeToken<AppPrefs>()
