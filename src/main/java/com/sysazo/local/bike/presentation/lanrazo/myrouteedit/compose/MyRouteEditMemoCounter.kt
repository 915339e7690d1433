/*
 * Renders the memo's length against memoMaxCount through SupportingCounter with no message; the
 * count is String.length of uiState.memo, so it counts UTF-16 code units rather than visible
 * characters.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditViewModel

/**
 * メモ文字数カウンタ
 *
 * @param uiState 表示UI状態
 * @param memoMaxCount メモ最大文字数
 */
internal class MyRouteEditMemoCounter(
    private val uiState: MyRouteEditViewModel.UiState,
    private val memoMaxCount: Int
) {
    @Composable
    operator fun invoke() {
        SupportingCounter(
            message = null,
            count = uiState.memo.length,
            maxCount = memoMaxCount
        )
    }
}
