package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.settings.MapSettingsStore

/**
 * Declares no members; identity comes from this class and MapSettingsStore.
 */
class MapSettingsStoreKey: f0_2<MapSettingsStore>()
