/*
 * Lists the requests SettingDataViewModel makes of its screen (navigation, dialogs, snackbars) on
 * top of the toolbar actions. The accept callbacks are meant to run only once the user confirms.
 */
package com.sysazo.local.bike.presentation.setting.data

import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingDataNavigator : ToolbarNavigator {

    fun showHomeSetting()

    fun showOnSelroRixMessage(accept: () -> Unit)

    fun showOffLocationInformationMessage(accept: () -> Unit)

    fun showSpotHistory()

    fun snack(messageResId: Int)

    fun showInitializeDialog()

    fun showDeleteSweptDialog()

    fun showMemberItemAnnounce()

    fun showMemberPage(type: MemberPageInductionType)

    fun showMemberOfferPage(type: MemberPageInductionType)
}
