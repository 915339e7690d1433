/*
 * Callbacks the charge division ViewModel uses to reach its screen: toolbar back navigation, the
 * member page, and messages.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.chargedivision

import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingChargeDivisionNavigator : ToolbarNavigator {
    fun showMemberPage(inductionType: MemberPageInductionType)
    fun snack(messageResId: Int)
}
