/*
 * Kodein TypeReference that also captures the MapSettingsStore type as its argument.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.MapSettingsStore

internal class OtherMapSettingsStoreTypeToken : TypeReference<MapSettingsStore>()
