/*
 * Declares the actions the regulation-division ViewModel can ask of its screen on top of toolbar
 * navigation: snackbar, about dialog, my page, member page and web view; the fragment implements
 * it.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision

import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingRegulationDivisionNavigator : ToolbarNavigator {
    /** スナックバーを表示 */
    fun snack(messageResId: Int)

    /** 規制区分についてダイアログを表示 */
    fun showAboutDivisionDialog()

    /** マイページトップを表示 */
    fun showMyPageTop()

    /** メンバーページを表示 */
    fun showMemberPage(inductionType: MemberPageInductionType)

    /** WEBVIEW */
    fun showWebView(url: String)
}
