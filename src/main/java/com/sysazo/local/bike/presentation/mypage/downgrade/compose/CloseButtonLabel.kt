/*
 * Draws a close label inside a row with default Text styling, with no colour or size set.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

object CloseButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text("閉じる")
    }
}
