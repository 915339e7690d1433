/*
 * Kodein type token that keeps MapSettingsStore as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.settings.MapSettingsStore

class MapSettingsStoreKey: TypeReference<MapSettingsStore>()
