package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.settings.MapSettingsStore

/**
 * Same type argument as MapSettingsStoreTypeToken, but a distinct class.
 */
internal class OtherMapSettingsStoreTypeToken : TypeToken<MapSettingsStore>()
