/*
 * Declares the callbacks that the my-page view model uses to leave the screen, on top of the
 * toolbar callbacks.
 */
package com.sysazo.local.bike.presentation.mypage

import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.infra.net.url.member.MemberPageTab
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface MyPageNavigator : ToolbarNavigator {
    /**
     * Every argument defaults to null, so a bare call reaches the plain member page with nothing
     * set.
     */
    fun showMemberPage(
        inductionType: MemberPageInductionType? = null,
        flowType: MemberPageFlow? = null,
        tabType: MemberPageTab? = null
    )

    fun showWebView(url: String)
    fun onClickDeleteHistory()
    fun onClickUserLocationSetting()
    fun onClickCarManager()
    fun onClickMyHome()
    fun onClickLanraZo()
}
