/*
 * Kodein TypeReference whose generic argument captures the DebugPreference type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.DebugPreference

internal class DebugPreferenceTypeToken : TypeReference<DebugPreference>()
