/*
 * Kodein TypeReference whose generic argument captures the AppPrefs type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.AppPrefs

internal class AppPrefsTypeToken : TypeReference<AppPrefs>()
