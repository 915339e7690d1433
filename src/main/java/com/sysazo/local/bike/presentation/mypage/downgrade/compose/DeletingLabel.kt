package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import h1.b

internal object DeletingLabel {
    @Composable
    operator fun invoke() {
        // Fixed text with a trailing ellipsis; takes no parameters to change it.
        b("削除中...")
    }
}
