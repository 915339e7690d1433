/*
 * Screen actions the route condition settings fragment performs: snackbar messages, opening each
 * sub-setting or member page, plus inherited toolbar actions.
 */
package com.sysazo.local.bike.presentation.setting.routecondition

import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingRouteConditionNavigator : ToolbarNavigator {

    fun snack(messageId: Int)

    fun showCarTypeRegister()

    fun showChargeDivisionRegister()

    fun showRoutePriority()

    fun showSearchAlongsideOption()

    fun showMemberPage(inductionType: MemberPageInductionType)
}
