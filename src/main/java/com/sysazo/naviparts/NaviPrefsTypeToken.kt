/*
 * Kodein TypeReference whose generic argument captures the NaviPrefs type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.NaviPrefs

internal class NaviPrefsTypeToken : TypeReference<NaviPrefs>()
