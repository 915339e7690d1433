package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.runtime.Composable
import c3.g_2
import com.sysazo.local.bike.R
import h1.ef_2

/**
 * メモヒントテキスト
 *
 * @param memoMaxCount メモの最大文字数
 */
class MyRouteEditMemoHintText(private val memoMaxCount: Int) {
    /**
     * Formats memoMaxCount into the memo hint, as the title hint does.
     */
    @Composable
    operator fun invoke() {
        ef_2.b(
            g_2.a(
                R.string.my_route_save_memo_input_hint,
                memoMaxCount
            )
        )
    }
}
