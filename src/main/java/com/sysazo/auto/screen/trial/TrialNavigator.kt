/*
 * Contract between TrialViewModel and its screen: the view model reports each trial check outcome
 * through these calls and runs its work in the scope the screen supplies.
 */
package com.sysazo.auto.screen.trial

import com.sysazo.auto.screen.ScreenRefreshNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * 試用画面表示
 */
interface TrialNavigator: ScreenRefreshNavigator {

    fun getCoroutineScope(): CoroutineScope

    fun goNavigation()

    /**
     * エラーダイアログを表示
     */
    fun showErrorMessage()

    /**
     * ViaPoint上限エラーダイアログを表示
     */
    fun showViaMaxAlertAndBack()

    /**
     * 試用を行う
     * @param message 表示メッセージ
     */
    fun showTrialMessage(message: String)

    /**
     * 試用期限切れメッセージを表示
     * @param message 表示メッセージ
     */
    fun showExpirationMessage(message: String)

    /**
     * 試用不可を表示
     */
    fun showRestrictionMessage()
}
