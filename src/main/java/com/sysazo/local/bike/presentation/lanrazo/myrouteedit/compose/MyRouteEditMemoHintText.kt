/*
 * Shows the memo input hint by formatting the my_route_save_memo_input_hint string resource with
 * memoMaxCount as its argument, so the displayed limit follows the value passed in.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import androidx.compose.material3.Text

/**
 * メモヒントテキスト
 *
 * @param memoMaxCount メモの最大文字数
 */
class MyRouteEditMemoHintText(private val memoMaxCount: Int) {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(
                R.string.my_route_save_memo_input_hint,
                memoMaxCount
            )
        )
    }
}
