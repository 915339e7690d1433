/*
 * Shows the title input hint by formatting my_route_save_title_input_hint with titleMaxCount as
 * its argument; it matches the memo hint except for the resource and limit used.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import androidx.compose.material3.Text

/**
 * タイトルヒントテキスト
 *
 * @param titleMaxCount タイトルの最大文字数
 */
class MyRouteEditTitleHintText(private val titleMaxCount: Int) {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(
                R.string.my_route_save_title_input_hint,
                titleMaxCount,
            )
        )
    }
}
