/*
 * Declares what the velocity settings ViewModel asks of its view: opening the display or guidance
 * dialog with the current value, or null, to preselect, plus inherited toolbar navigation.
 */
package com.sysazo.local.bike.presentation.setting.velocity

import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingVelocityNavigator : ToolbarNavigator {

    /* API */

    /**
     * 速度表示設定ダイアログを表示する。
     *
     * @param currentSetting 現在設定されている速度表示
     */
    fun showDisplayVelocityDialog(currentSetting: VelocityDisplay?)

    /**
     * 速度案内設定ダイアログを表示する。
     *
     * @param currentSetting 現在設定されている速度案内
     */
    fun showGuidanceVelocityDialog(currentSetting: VelocityDisplay?)
}
