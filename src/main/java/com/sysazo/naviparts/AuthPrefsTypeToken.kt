/*
 * Kodein TypeReference whose generic argument captures the AuthPrefs type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.AuthPrefs

internal class AuthPrefsTypeToken : TypeReference<AuthPrefs>()
