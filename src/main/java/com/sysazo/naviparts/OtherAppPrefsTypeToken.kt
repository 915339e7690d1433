/*
 * Kodein TypeReference that also captures the AppPrefs type as its argument.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.AppPrefs

internal class OtherAppPrefsTypeToken : TypeReference<AppPrefs>()
