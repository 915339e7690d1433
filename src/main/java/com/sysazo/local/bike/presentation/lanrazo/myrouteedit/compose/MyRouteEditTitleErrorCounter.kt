/*
 * Shows the title's character count against titleMaxCount through SupportingCounter, and adds the
 * empty-title error message only while uiState.shouldShowTitleError is set.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditViewModel

/**
 * タイトルエラーインジケータ
 *
 * @param uiState 表示UI状態
 * @param titleMaxCount タイトル最大文字数
 */
internal class MyRouteEditTitleErrorCounter(
    private val uiState: MyRouteEditViewModel.UiState,
    private val titleMaxCount: Int
) {
    @Composable
    operator fun invoke() {
        // When the flag is false the message is null, the same value the memo counter passes; the
        // error text comes from a resource and not from the title itself.
        val supportingText = if (uiState.shouldShowTitleError) {
            stringResource(R.string.my_route_edit_title_empty_error_message)
        } else {
            null
        }

        SupportingCounter(
            message = supportingText,
            count = uiState.title.length,
            maxCount = titleMaxCount
        )
    }
}
