package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import h1.b

/**
 * Like the other button labels, callable only with a RowScope receiver.
 */
object CloseButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        b("閉じる")
    }
}
