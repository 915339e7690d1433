/*
 * Backs a debug screen for map display settings, where each checkbox handler negates an observable
 * flag bound to the view and persists it. The flag goes either to debug preferences under
 * "CONFIG_DEBUG_SETTING" or through MapSettingUseCase, and some handlers also push it to
 * MapController at once. Palette and building-alpha choices take two steps: a click handler emits
 * the current value on a shared flow, and the view later calls selectCustomPalette or
 * setBuildingAlpha with the choice. A palette change picks a day or night palette name, saves it,
 * forces MapMode.NORMAL and applies it to the controller.
 */
package com.sysazo.local.bike.presentation.debugmenu.custom

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.control.MapController
import app.settings.DebugPreference
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import com.sysazo.local.bike.data.setting.MapCustomPalette4th
import com.sysazo.local.bike.data.setting.MapCustomPalette4thNight
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.usecase.MapCustomUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DebugCustomMapViewModel(
    val debugPref: DebugPreference,
    private val mapCustomUseCase: MapCustomUseCase,
    private val mapStateController: MapController,
    private val mapSettingUseCase: MapSettingUseCase
) : ViewModel() {

    /**
     * Without replay, a value emitted while nothing collects is dropped; the one-slot buffer only
     * lets emit return without waiting on a slow collector.
     */
    private val _clickCustomPalette = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val clickCustomPalette = _clickCustomPalette.asSharedFlow()

    private val _clickBuildingAlpha = MutableSharedFlow<Float>(extraBufferCapacity = 1)
    val clickBuildingAlpha = _clickBuildingAlpha.asSharedFlow()

    /**
     * The starting name comes from the stored palette key, looked up in the day or night table
     * according to the stored night flag.
     */
    val paletteName = ObservableField(getDisplayCustomPalette(mapCustomUseCase.getCustomPaletteKey()).displayName)
    val vectorMapCheck =
        ObservableBoolean(debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_VECTOR_MAP", true))
    val scaleUpZoomLevel14Check =
        ObservableBoolean(mapSettingUseCase.scaleUpZoomLevel14)
    val scaleUpZoomLevel16Check =
        ObservableBoolean(mapSettingUseCase.scaleUpZoomLevel16)
    val maxScale3Check =
        ObservableBoolean(debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_MAX_SCALE", false))
    val alongLineCheck =
        ObservableBoolean(mapSettingUseCase.isVisibleAlongLineName)
    val landmarkCheck =
        ObservableBoolean(mapSettingUseCase.isVisible3dLandmark)
    val isNightPalette =
        ObservableBoolean(debugPref.context.getPrefBoolean("CONFIG_DEBUG_SETTING", "PREF_KEY_CUSTOM_PALETTE_NIGHT", false))
    val buildingAlpha = ObservableFloat(mapSettingUseCase.buildingTransparent)

    init {
        alongLineCheck.set(mapSettingUseCase.isVisibleAlongLineName)
    }

    /**
     * Every toggle handler here reads the current flag, negates it, updates the observable and
     * persists the same value, so the view and storage stay in step.
     */
    fun onClickVectorMapCheck() {
        vectorMapCheck.get().not().also {
            vectorMapCheck.set(it)
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING",
                "PREF_KEY_VECTOR_MAP", it
            )
        }
    }

    fun onClickMaxScaleCheck() {
        maxScale3Check.get().not().also {
            maxScale3Check.set(it)
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING",
                "PREF_KEY_MAX_SCALE", it
            )
        }
    }

    fun onClickNightPaletteCheck() {
        isNightPalette.get().not().also {
            isNightPalette.set(it)
            debugPref.context.putPrefBoolean(
                "CONFIG_DEBUG_SETTING",
                "PREF_KEY_CUSTOM_PALETTE_NIGHT", it
            )
        }
        // After the night flag flips, the palette on screen is applied again with the new flag, so
        // "gray" moves from MapCustomPalette4th.GRAY to MapCustomPalette4thNight.GRAY; a name that
        // matches no entry falls back to OLD.
        paletteName.get()?.also { name ->
            changeCustomPalette(DisplayCustomPalette.fromName(name))
        }
    }

    fun onClickAlongLineCheck() {
        alongLineCheck.get().not().let {
            alongLineCheck.set(it)
            mapSettingUseCase.setIsVisibleAlongLineName(it)
        }
    }

    fun onClickLandmarkCheck() {
        landmarkCheck.get().not().let {
            landmarkCheck.set(it)
            mapSettingUseCase.setIsVisible3dLandmark(it)
        }
    }

    fun onClickCustomPalette() {
        // Index of the current palette in DisplayCustomPalette, falling back to the first entry
        val currentIndex = getDisplayCustomPalette(mapCustomUseCase.getCustomPaletteKey()).displayName
            .let { name ->
                DisplayCustomPalette.values().find { it.displayName == name }
            }?.ordinal ?: 0
        // emit is a suspend call, so it runs in viewModelScope, and the view receives the index of
        // the entry to preselect.
        viewModelScope.launch {
            _clickCustomPalette.emit(currentIndex)
        }
    }

    /**
     * The name is shown first, then resolved to an entry and applied using the current night flag.
     */
    fun selectCustomPalette(name: String) {
        paletteName.set(name)
        changeCustomPalette(DisplayCustomPalette.fromName(name))
    }

    /**
     * This only saves the zoom-14 setting and does not call the controller, unlike the zoom-16
     * handler below.
     */
    fun onClickScale3AtZoomLevel14() {
        scaleUpZoomLevel14Check.get().not().also {
            scaleUpZoomLevel14Check.set(it)
            mapSettingUseCase.saveScaleUpZoomLevel14(it)
        }
    }

    fun onClickScale4AtZoomLevel16() {
        scaleUpZoomLevel16Check.get().not().also {
            scaleUpZoomLevel16Check.set(it)
            mapStateController.setScaleUpZoomLevel16(it)
            mapSettingUseCase.saveScaleUpZoomLevel16(it)
        }
    }

    fun onClickBuildingAlpha() {
        // The emitted value is the stored one from the use case, not the buildingAlpha observable.
        val alpha = mapSettingUseCase.buildingTransparent
        viewModelScope.launch {
            _clickBuildingAlpha.emit(alpha)
        }
    }

    fun setBuildingAlpha(alpha: Float) {
        // Negative values are ignored; zero and above go to both the observable and the use case,
        // with no upper bound checked here.
        if (alpha < 0) return
        buildingAlpha.set(alpha)
        mapSettingUseCase.setBuildingTransparent(alpha)
    }

    private fun changeCustomPalette(displayCustomPalette: DisplayCustomPalette) {
        // Here the night flag is read from isNightPalette, while getDisplayCustomPalette reads the
        // preference; onClickNightPaletteCheck writes both, which keeps them equal.
        displayCustomPalette.getMapCustomPalette(isNightPalette.get()).let { customPalette ->
            mapCustomUseCase.saveCustomPalette(customPalette)
            // Applying a custom palette always puts the map back into NORMAL mode before the
            // controller receives the palette.
            mapSettingUseCase.setMapMode(MapMode.NORMAL)
            mapStateController.setPalette(customPalette)
        }
    }

    // Uses the night palette table when the debug night flag is stored
    private fun getDisplayCustomPalette(paletteName: String): DisplayCustomPalette = when (debugPref.context.getPrefBoolean(
            "CONFIG_DEBUG_SETTING", "PREF_KEY_CUSTOM_PALETTE_NIGHT", false
        )) {
            false -> DisplayCustomPalette.fromMapCustomPalette4th(MapCustomPalette4th.fromPaletteName(paletteName))
            true -> DisplayCustomPalette.fromMapCustomPaletteNight(MapCustomPalette4thNight.fromPaletteName(paletteName))
        }

    /**
     * displayName is the string passed between the view and this view model, and it is matched
     * exactly in fromName and onClickCustomPalette.
     */
    enum class DisplayCustomPalette(val displayName: String) {
        LIGHT_GRAY("light_gray"),
        GRAY("gray"),
        OLD("old");

        /**
         * Each entry maps to the same-named constant of the night or day palette table, and the
         * paletteName returned is what gets saved and sent to the controller.
         */
        fun getMapCustomPalette(isNight: Boolean): String {
            return if (isNight) {
                when (this) {
                    LIGHT_GRAY -> MapCustomPalette4thNight.LIGHT_GRAY.paletteName
                    GRAY -> MapCustomPalette4thNight.GRAY.paletteName
                    OLD -> MapCustomPalette4thNight.OLD.paletteName
                }
            } else {
                when (this) {
                    LIGHT_GRAY -> MapCustomPalette4th.LIGHT_GRAY.paletteName
                    GRAY -> MapCustomPalette4th.GRAY.paletteName
                    OLD -> MapCustomPalette4th.OLD.paletteName
                }
            }
        }

        companion object {
            /**
             * Unknown or mistyped names resolve to OLD rather than failing.
             */
            fun fromName(displayName: String): DisplayCustomPalette =
                DisplayCustomPalette.values().find { it.displayName == displayName } ?: OLD

            /**
             * The day and night tables map one-to-one onto these three entries, so reading back a
             * saved key returns the entry that produced it.
             */
            fun fromMapCustomPalette4th(customPalette: MapCustomPalette4th): DisplayCustomPalette =
                when (customPalette) {
                    MapCustomPalette4th.LIGHT_GRAY -> LIGHT_GRAY
                    MapCustomPalette4th.GRAY -> GRAY
                    MapCustomPalette4th.OLD -> OLD
                }

            fun fromMapCustomPaletteNight(customPalette: MapCustomPalette4thNight): DisplayCustomPalette =
                when (customPalette) {
                    MapCustomPalette4thNight.LIGHT_GRAY -> LIGHT_GRAY
                    MapCustomPalette4thNight.GRAY -> GRAY
                    MapCustomPalette4thNight.OLD -> OLD
                }
        }
    }
}
