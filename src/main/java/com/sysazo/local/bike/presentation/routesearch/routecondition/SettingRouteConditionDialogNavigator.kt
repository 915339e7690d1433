/*
 * Lists what the dialog's view model can ask of its dialog; SettingRouteConditionDialog implements
 * each one, forwarding most to its callback before dismissing, while showToast only shows a
 * message.
 */
package com.sysazo.local.bike.presentation.routesearch.routecondition

import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType

/**
 * ルート条件設定ダイアログ内での画面遷移処理ナビゲータ
 */
interface SettingRouteConditionDialogNavigator {
    /**
     * isResearchSoon is handed to the callback's onSelected as isResearch.
     */
    fun selectedSetting(isResearchSoon: Boolean)
    fun showSelectCarTypeDialog()
    fun showSelectChargeDivisionDialog()
    fun showSelectAlongsideOptionDialog()
    fun showSelectRoutePriorityDialog()
    fun onClickCancel()
    fun showMemberPage(inductionType: MemberPageInductionType)
    fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType
    )
    fun showToast(messageId: Int)
}
