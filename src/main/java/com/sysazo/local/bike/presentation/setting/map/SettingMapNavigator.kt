/*
 * Declares the screen actions that the map settings view model can ask for: opening a picker
 * dialog, which is handed the setting currently shown, opening other screens or the member page,
 * and showing a snack message. The view model holds the navigator and calls it only through
 * null-safe calls.
 */
package com.sysazo.local.bike.presentation.setting.map

import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.MapFontSize
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.local.bike.data.setting.MapZoomLevel
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingMapNavigator : ToolbarNavigator {

    fun showGasPriceTypeDialog(currentSetting: MapGasPrice?)
    /**
     * These two dialogs take a non-null setting, so the view model skips the call when its field
     * holds null. The other dialogs accept null.
     */
    fun showMapColorDialog(currentSetting: MapPaletteMode)
    fun showMapDirectionStartNaviDialog(currentSetting: MapDirection)
    fun showMapFontSizeDialog(currentSetting: MapFontSize?)
    fun showMapIconSetting()
    fun showMapIconSizeDialog(currentSetting: ElnoRixSize?)
    fun showMapZoomLevel(currentSetting: MapZoomLevel?)
    fun showMemberItemAnnounce()
    fun showMemberPage(type: MemberPageInductionType)
    fun showMyLocationIcon()
    fun showTrafficRoadTypeDialog(currentSetting: TrafficRoadTypeFilter?)
    /**
     * The message is a string resource ID. The view model passes R.string.setting_change_failed
     * when the swept database check fails.
     */
    fun snack(messageResId: Int)
}
