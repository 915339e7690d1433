/*
 * Declares the callbacks the route-priority view model uses to close after saving, open the member
 * page and show a message, on top of the inherited toolbar navigation.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.priority

import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingRoutePriorityNavigator : ToolbarNavigator {
    fun onClickSetting()

    fun showMemberPage(inductionType: MemberPageInductionType)

    fun showToast(messageResId: Int)
}
