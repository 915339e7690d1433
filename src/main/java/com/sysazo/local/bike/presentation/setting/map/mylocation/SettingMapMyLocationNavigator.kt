/*
 * Callbacks the my-location settings view model uses to reach its screen: going back through
 * ToolbarNavigator, opening the icon-type choice, and showing pickers that receive the current
 * value, or null.
 */
package com.sysazo.local.bike.presentation.setting.map.mylocation

import com.sysazo.local.bike.data.setting.MyLocationAnimation
import com.sysazo.local.bike.data.setting.MyLocationIconSize
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingMapMyLocationNavigator : ToolbarNavigator {

    fun showMyLocationIcon()

    fun showMyLocationIconSize(currentSetting: MyLocationIconSize?)

    fun showMyLocationAnimationType(currentSetting: MyLocationAnimation?)
}
