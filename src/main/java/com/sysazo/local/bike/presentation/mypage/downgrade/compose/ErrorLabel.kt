package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import h1.b

/**
 * Unlike the button labels, needs no RowScope and works in any composable.
 */
object ErrorLabel {
    @Composable
    operator fun invoke() {
        b("エラー")
    }
}
