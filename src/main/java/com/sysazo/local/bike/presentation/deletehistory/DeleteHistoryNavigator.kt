/*
 * Defines the callbacks the delete-history view model uses to reach its screen: a confirm dialog
 * that runs accept on OK, a snackbar, and sync.
 */
package com.sysazo.local.bike.presentation.deletehistory

import androidx.annotation.StringRes
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface DeleteHistoryNavigator : ToolbarNavigator {

    /**
     * 履歴削除確認ダイアログを表示する
     * @param accept OKボタンタップ時に実行する処理
     */
    fun showDeleteConfirmDialog(accept: () -> Unit)

    /**
     * スナックバーを表示する
     */
    fun snack(@StringRes messageResId: Int)

    fun sync()
}
