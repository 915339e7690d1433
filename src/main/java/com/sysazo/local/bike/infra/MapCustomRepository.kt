/*
 * Saves and reads one custom palette name in the config preference group through the settings
 * store's context.
 */
package com.sysazo.local.bike.infra

import app.settings.MapSettingsStore
import app.util8.getPrefString
import app.util8.putPrefString

class MapCustomRepository(private val mapSettingPref: MapSettingsStore) {


    /**
     * Falls back to MapSettingsStore.DEFAULT_CUSTOM_PALETTE_NAME until a palette is saved.
     */
    fun getCustomPalette(): String =
        getPrefString(mapSettingPref.context, CONFIG_KEY, PREF_KEY_CUSTOM_PALETTE, MapSettingsStore.DEFAULT_CUSTOM_PALETTE_NAME)

    /**
     * Writes under the same group and key that getCustomPalette reads, so the next read returns
     * this value.
     */
    fun saveCustomPalette(key: String) {
        putPrefString(mapSettingPref.context, CONFIG_KEY, PREF_KEY_CUSTOM_PALETTE, key)
    }

    companion object {
        private const val CONFIG_KEY = "config"
        private const val PREF_KEY_CUSTOM_PALETTE = "PREF_KEY_CUSTOM_PALETTE"
    }
}
