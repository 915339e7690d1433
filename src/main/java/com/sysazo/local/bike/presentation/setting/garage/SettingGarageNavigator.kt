/*
 * Callbacks the garage adapter and view model use to open sub garages, report a pick, and show
 * messages.
 */
package com.sysazo.local.bike.presentation.setting.garage

import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingGarageNavigator : ToolbarNavigator {

    fun showSubGarage(data: Garage)

    fun onGarageSelected(garage: MapGarage)

    fun showSnackbar(res: Int)
}
