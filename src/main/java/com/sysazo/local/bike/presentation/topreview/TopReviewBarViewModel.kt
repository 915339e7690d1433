/*
 * Drives a yes/no review bar. show stores a message resource and two callbacks, then makes the bar
 * visible. Each button runs its own callback and then hides the bar, while close only hides it.
 * The callbacks stay stored after hiding, and until show is first called they are empty no-ops.
 */
package com.sysazo.local.bike.presentation.topreview

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R

class TopReviewBarViewModel : ViewModel() {
    var positiveAction: () -> Unit = {
        // Default Action
    }

    var negativeAction: () -> Unit = {
        // Default Action
    }

    val isVisible = ObservableBoolean(false)

    val messageText = ObservableInt(R.string.about_this_app_title)
    val negativeText = ObservableInt(R.string.no)
    val positiveText = ObservableInt(R.string.yes)

    /**
     * Positive Button をクリックしたらアクションを実行し、非表示にする
     */
    fun onClickPositive() {
        // The callback runs before hiding, so if it throws, the bar stays visible.
        positiveAction()
        isVisible.set(false)
    }

    fun onClickNegative() {
        negativeAction()
        isVisible.set(false)
    }

    fun onClickClose() {
        isVisible.set(false)
    }

    /**
     * 通知を表示する
     *
     * @param message 表示するメッセージの文字列リソース ID
     * @param positive Positive Button 押下時に実行したい任意のアクション
     * @param negative Negative Button 押下時に実行したい任意のアクション
     */
    fun show(
        @StringRes message: Int,
        positive: () -> Unit,
        negative: () -> Unit
    ) {
        // The message and both actions are replaced together before the bar becomes visible, so a
        // second show overrides the first.
        this.messageText.set(message)
        this.positiveAction = positive
        this.negativeAction = negative
        isVisible.set(true)
    }
}
