/*
 * Defines one-off events for nickname editing: a toast message to show, or a successful save
 * carrying the saved nickname.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit

/**
 * ニックネーム編集の一過性イベント。
 */
sealed class NicknameEditEvent {
    data class ShowToast(val message: String) : NicknameEditEvent()

    data class SaveSuccess(val nickname: String) : NicknameEditEvent()
}
