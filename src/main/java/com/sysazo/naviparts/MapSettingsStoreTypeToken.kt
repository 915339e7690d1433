/*
 * Kodein TypeReference whose generic argument captures the MapSettingsStore type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.settings.MapSettingsStore

internal class MapSettingsStoreTypeToken : TypeReference<MapSettingsStore>()
