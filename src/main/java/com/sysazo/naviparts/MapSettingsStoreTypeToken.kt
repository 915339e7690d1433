package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.MapSettingsStore

/**
 * Subclassing keeps MapSettingsStore as a type argument readable at runtime.
 */
internal class MapSettingsStoreTypeToken : TypeToken<MapSettingsStore>()
