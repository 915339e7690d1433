package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.DebugPreference

/**
 * Subclassing keeps DebugPreference as a type argument readable at runtime.
 */
internal class DebugPreferenceTypeToken : TypeToken<DebugPreference>()
