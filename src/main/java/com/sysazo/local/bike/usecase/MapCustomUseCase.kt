/*
 * Reads and saves the custom map palette key through the repository, and resolves the stored key
 * into a MapCustomPalette4th via fromPaletteName.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.setting.MapCustomPalette4th
import com.sysazo.local.bike.infra.MapCustomRepository

class MapCustomUseCase(private val repository: MapCustomRepository) {
    fun getCustomPaletteKey(): String = repository.getCustomPalette()
    fun getCustomPalette(): MapCustomPalette4th = MapCustomPalette4th.fromPaletteName(getCustomPaletteKey())
    fun saveCustomPalette(key: String) = repository.saveCustomPalette(key)
}
