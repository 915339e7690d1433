package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.runtime.Composable
import c3.g_2
import com.sysazo.local.bike.R
import h1.ef_2

/**
 * タイトルヒントテキスト
 *
 * @param titleMaxCount タイトルの最大文字数
 */
class MyRouteEditTitleHintText(private val titleMaxCount: Int) {
    /**
     * The hint embeds titleMaxCount as a format argument, so it states the limit the caller passed
     * in.
     */
    @Composable
    operator fun invoke() {
        ef_2.b(
            g_2.a(
                R.string.my_route_save_title_input_hint,
                titleMaxCount,
            )
        )
    }
}
