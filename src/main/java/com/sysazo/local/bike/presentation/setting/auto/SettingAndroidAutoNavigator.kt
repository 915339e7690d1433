/*
 * Callbacks the Android Auto settings view model uses to ask its screen for the direction picker
 * or plus promotion, beyond toolbar navigation.
 */
package com.sysazo.local.bike.presentation.setting.auto

import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingAndroidAutoNavigator : ToolbarNavigator {
    fun showMapDirectionDialog(currentSetting: MapDirection)
    fun showPlusMemberPromote(inductionType: MemberPageInductionType)
}
