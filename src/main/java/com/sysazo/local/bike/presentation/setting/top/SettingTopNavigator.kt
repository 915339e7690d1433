/*
 * Lists the screen changes that the settings top view model can ask for, on top of the toolbar
 * navigator calls. The view model holds an implementation and calls it on clicks, and
 * SettingTopFragment turns each call into a navigation.
 */
package com.sysazo.local.bike.presentation.setting.top

import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingTopNavigator : ToolbarNavigator {

    fun showMemberPage()

    fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType,
    )

    fun showNavigation()

    fun showMap()

    fun showAndroidAutoSetting()

    fun showRouteCondition()

    fun showApplication()

    fun showDataManage()

    fun showWebView(url: String)

    fun showShoeiHudSetting()
}
