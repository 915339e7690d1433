package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.AppPrefs

/**
 * Subclassing keeps AppPrefs as a type argument readable at runtime.
 */
internal class AppPrefsTypeToken : TypeToken<AppPrefs>()
