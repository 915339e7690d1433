/*
 * Defines the callbacks that SettingNavigationFragment implements and passes to its view model,
 * adding screen moves, snackbars and dialogs to ToolbarNavigator. Each dialog method takes the
 * current setting, or null when there is none, so that value can be preselected.
 */
package com.sysazo.local.bike.presentation.setting.navigation

import com.sysazo.local.bike.data.setting.BackgroundNavigation
import com.sysazo.local.bike.data.setting.ViaPointSkip
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import navi.ArrivalTimeTarget

interface SettingNavigationNavigator : ToolbarNavigator {

    fun snack(messageResId: Int)

    fun showGuidanceSettingDetail()

    fun showVelocitySetting()

    fun showWebView(url: String)

    fun showMemberPage(inductionType: MemberPageInductionType)

    fun showViaPointSkipDialog(currentSetting: ViaPointSkip?)

    fun showArrivalTimeTargetDialog(currentSetting: ArrivalTimeTarget?)

    fun showBackgroundNavigationDialog(currentSetting: BackgroundNavigation?)
}
