/*
 * Callbacks the settings view model uses to leave the screen, on top of toolbar navigation;
 * SettingMapIconFragment implements them as navigation actions.
 */
package com.sysazo.local.bike.presentation.setting.mapicon

import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingMapIconNavigator : ToolbarNavigator {
    fun showMyFolder()

    fun showSpotGroup(group: ElnoRixGroup)

    fun showMemberPage(inductionType: MemberPageInductionType)
}
