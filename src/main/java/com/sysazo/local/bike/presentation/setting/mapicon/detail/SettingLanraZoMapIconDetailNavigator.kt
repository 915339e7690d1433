/*
 * Callbacks the view model uses to reach its screen: toolbar actions plus the name-visibility
 * change.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingLanraZoMapIconDetailNavigator : ToolbarNavigator {

    fun updateLanraZoNameVisible(visible : Boolean)

}
