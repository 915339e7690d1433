/*
 * Lets the screen that showed the route-condition dialog act on each choice; every method except
 * onSelected must be implemented.
 */
package com.sysazo.local.bike.presentation.routesearch.routecondition

import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType

/**
 * ルート条件設定ダイアログの表示元画面内での処理通知コールバック
 */
interface SettingRouteConditionDialogCallback {
    fun onClickRegulationDivision()
    fun onClickChargeDivision()
    fun onClickAlongsideOption()
    fun onClickMemberInduction(inductionType: MemberPageInductionType)
    fun onClickRoutePriority()
    fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType
    )
    /**
     * Empty default, so hosts that never re-run a search need not override it.
     */
    fun onSelected(isResearch: Boolean) {}
}
