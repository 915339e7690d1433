/*
 * Declares the navigation callbacks that SettingGuidanceViewModel calls and
 * SettingGuidanceFragment implements. Extending ToolbarNavigator lets the same object also be
 * passed to ToolbarViewModel.
 */
package com.sysazo.local.bike.presentation.setting.guidance

import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingGuidanceNavigator : ToolbarNavigator {
    /**
     * 会員コース紹介ページへ遷移する
     */
    fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType,
    )

    /**
     * 会員ページへ遷移する
     */
    fun showMemberPage(inductionType: MemberPageInductionType)
}
