/*
 * Lists the screen actions the application-settings view model asks of its host. The fragment
 * implements each of them, and the back action comes from ToolbarNavigator.
 */
package com.sysazo.local.bike.presentation.setting.application

import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingApplicationNavigator : ToolbarNavigator {

    fun showMemberOfferPage(type: MemberPageInductionType)

    fun showSettingData()

    fun showScreenOrientation(key: Int)

    fun showToast(messageResId: Int)

    fun snack(messageResId: Int)

    fun updateInvalidDeviceSleep(enabled: Boolean)

    fun confirmPostNotificationsPermission()

    fun showDataSaveConfirmDialog(onConfirm: () -> Unit)

}
