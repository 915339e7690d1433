/*
 * Holds the my-location map settings for data binding: icon size, animation type, and a blink
 * checkbox kept in an observable map. The values are loaded from MapSettingUseCase when the view
 * model is built. Each change sets the observable value and then saves it through the use case, so
 * the bound views and the stored settings match.
 */
package com.sysazo.local.bike.presentation.setting.map.mylocation

import com.sysazo.local.bike.data.setting.MyLocationAnimation
import com.sysazo.local.bike.data.setting.MyLocationIconSize
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase

import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField

class SettingMapMyLocationViewModel(
    private var navigator: SettingMapMyLocationNavigator?,
    private val mapSettingUseCase: MapSettingUseCase
) : ToolbarViewModel(navigator) {
    /**
     * These defaults are replaced in init by the stored values.
     */
    private val myLocationIconSize: ObservableField<MyLocationIconSize> = ObservableField(MyLocationIconSize.DEFAULT)
    private val myLocationAnimationType: ObservableField<MyLocationAnimation> = ObservableField(MyLocationAnimation.ON_WHILE_CHARGING)
    /**
     * Maps a checkbox key to its checked state; init adds only ICON_BLINK.
     */
    private val checkedMap: ObservableArrayMap<String, Boolean> = ObservableArrayMap()

    init {
        myLocationIconSize.set(mapSettingUseCase.myLocationIconSize)
        myLocationAnimationType.set(mapSettingUseCase.myLocationAnimationType)
        checkedMap[ICON_BLINK] = mapSettingUseCase.isBlinkMyLocation
    }

    fun getMyLocationIconSize() = myLocationIconSize

    fun getMyLocationAnimationType() = myLocationAnimationType

    fun getCheckedMap() = checkedMap

    fun onClickMyLocationIconType() {
        navigator?.showMyLocationIcon()
    }

    fun onClickMyLocationIconSize() {
        navigator?.showMyLocationIconSize(myLocationIconSize.get())
    }

    fun onClickMyLocationAnimationType() {
        navigator?.showMyLocationAnimationType(myLocationAnimationType.get())
    }

    /**
     * A key not in the map is ignored. Otherwise the state flips; for example, a stored true saves
     * false through the use case for ICON_BLINK and then writes false into the map.
     */
    fun onClickCheckBoxSetting(key: String) {
        checkedMap[key]?.let {
            if (key == ICON_BLINK) {
                mapSettingUseCase.setIsBlinkMyLocation(!it)
            }
            checkedMap[key] = !it
        }
    }

    fun setMyLocationIconSize(setting: MyLocationIconSize) {
        myLocationIconSize.set(setting)
        mapSettingUseCase.setMyLocationIconSize(setting)
    }

    fun setMyLocationAnimation(setting: MyLocationAnimation) {
        myLocationAnimationType.set(setting)
        mapSettingUseCase.setMyLocationAnimationType(setting)
    }

    companion object {
        private const val ICON_BLINK = "ICON_BLINK"
    }
}
