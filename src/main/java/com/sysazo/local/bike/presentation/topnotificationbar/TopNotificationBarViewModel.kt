package com.sysazo.local.bike.presentation.topnotificationbar

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.databinding.ObservableField

class TopNotificationBarViewModel : ViewModel() {
    /**
     * Identifies the message currently shown. It stays null until the first showMessage call.
     */
    private var tag: String? = null
    private var action: (() -> Unit)? = null

    val isVisible = ObservableBoolean(false)
    val title = ObservableField("")
    val subTitle = ObservableField("")
    val actionButtonText = ObservableField("")

    /**
     * Action Button をクリックしたらアクション(引数のaction)を実行する
     */
    fun onClickAction() {
        // Runs even when the bar is hidden, because closing does not clear the action.
        action?.invoke()
    }

    /**
     * Close Button をクリックしたら通知を非表示に変更する
     */
    fun onClickClose() {
        // Only hides the bar. Texts, action and tag remain set.
        isVisible.set(false)
    }

    /**
     * 通知を表示する
     *
     * @param tag 通知の識別に利用する任意の tag 文字列
     * @param action action button 押下時に実行したい任意のアクション
     * @param actionButtonText アクションボタンに表示する文字列
     * @param subTitle 表示する小さい文字列
     * @param title 表示したいタイトル文字列
     */
    fun showMessage(
        title: String,
        subTitle: String,
        actionButtonText: String,
        tag: String,
        action: () -> Unit
    ) {
        this.title.set(title)
        this.subTitle.set(subTitle)
        this.actionButtonText.set(actionButtonText)
        this.action = action
        // Replaces any earlier tag, so hide with a previous message's tag becomes a no-op.
        this.tag = tag

        isVisible.set(true)
    }

    /**
     * 引数に渡された tag と 実際に表示中の tag と同一でない場合は何もしない
     *
     * @param targetTag [showMessage] の引数で指定したものと同じもの
     */
    fun hide(targetTag: String) {
        // A null tag never equals a String, so nothing is hidden before showMessage.
        if (this.tag != targetTag) {
            return
        }
        onClickClose()
    }
}
