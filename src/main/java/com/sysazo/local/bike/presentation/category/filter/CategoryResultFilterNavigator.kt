/*
 * Callbacks through which CategoryResultFilterViewModel asks its screen to open the member page,
 * return to the previous screen or show a snackbar, on top of the toolbar navigation it inherits.
 */
package com.sysazo.local.bike.presentation.category.filter

import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface CategoryResultFilterNavigator : ToolbarNavigator {

    /**
     * 会員ページを表示
     *
     * @param inductionType 会員ページの誘導種別
     */
    fun showMemberPage(inductionType: MemberPageInductionType?)

    /**
     * 前画面を表示
     *
     */
    fun showPreviousFragment()

    /**
     * スナックバーを表示
     *
     * @param messageResId メッセージのResourceID
     */
    fun snack(messageResId: Int)
}
