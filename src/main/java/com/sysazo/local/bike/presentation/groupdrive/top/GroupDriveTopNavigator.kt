/*
 * Declares the view-side actions the group drive top screen's view model calls: opening group
 * detail, the join dialog, toasts and the member page.
 */
package com.sysazo.local.bike.presentation.groupdrive.top

import androidx.annotation.StringRes
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface GroupDriveTopNavigator : ToolbarNavigator {

    fun showGroupDetailFromCreateGroup(groupCode: String)

    fun showGroupDetailFromJoinGroup(groupCode: String)

    /**
     * Callers may omit inviteCode; the view model passes one only when it was built with an invite
     * code.
     */
    fun showGroupJoinDialog(inviteCode: String? = null)

    fun showToastMessage(message: String)

    fun showToastResIdMessage(@StringRes resId: Int)

    fun showMemberPage(inductionType: MemberPageInductionType)
}
