package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.AppPrefs

/**
 * Same type argument as AppPrefsTypeToken, but a distinct class.
 */
internal class OtherAppPrefsTypeToken : TypeToken<AppPrefs>()
