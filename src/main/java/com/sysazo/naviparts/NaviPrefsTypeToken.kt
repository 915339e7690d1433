package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.NaviPrefs

/**
 * Subclassing keeps NaviPrefs as a type argument readable at runtime.
 */
internal class NaviPrefsTypeToken : TypeToken<NaviPrefs>()
