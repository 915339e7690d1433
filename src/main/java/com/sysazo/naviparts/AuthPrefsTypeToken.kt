package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.AuthPrefs

/**
 * Subclassing keeps AuthPrefs as a type argument readable at runtime.
 */
internal class AuthPrefsTypeToken : TypeToken<AuthPrefs>()
